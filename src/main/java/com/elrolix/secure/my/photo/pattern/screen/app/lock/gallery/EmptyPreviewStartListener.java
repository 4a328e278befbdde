package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import com.downloader.OnStartOrResumeListener;

/**
 * Shared stateless instance set on the Preview request. onStartOrResume does nothing.
 */
final class EmptyPreviewStartListener implements OnStartOrResumeListener {
    public static final EmptyPreviewStartListener INSTANCE = new EmptyPreviewStartListener();

    /**
     * A start or resume leaves no trace in the app.
     */
    @Override
    public final void onStartOrResume() {
    }
}
