/*
 * Keeps one shared instance in INSTANCE; onProgress ignores every report, so download progress
 * goes untracked.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

final class EmptyThemeProgressListener implements OnProgressListener {
    public static final EmptyThemeProgressListener INSTANCE = new EmptyThemeProgressListener();

    @Override
    public final void onProgress(Progress progress) {
    }
}
