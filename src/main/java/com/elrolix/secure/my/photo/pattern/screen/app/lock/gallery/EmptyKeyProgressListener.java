/*
 * Keeps one shared instance in INSTANCE; onProgress ignores every report, so no progress is
 * tracked.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

final class EmptyKeyProgressListener implements OnProgressListener {
    public static final EmptyKeyProgressListener INSTANCE = new EmptyKeyProgressListener();

    @Override
    public final void onProgress(Progress progress) {
    }
}
