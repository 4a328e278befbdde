/*
 * Shared no-op pause listener set on the preview image download, so a pause triggers no action.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import com.downloader.OnPauseListener;

final class EmptyPreviewPauseListener implements OnPauseListener {
    public static final EmptyPreviewPauseListener INSTANCE = new EmptyPreviewPauseListener();

    @Override
    public final void onPause() {
    }
}
