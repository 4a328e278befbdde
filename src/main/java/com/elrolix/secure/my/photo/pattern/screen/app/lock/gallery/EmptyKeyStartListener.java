package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import com.downloader.OnStartOrResumeListener;

/**
 * Shared stateless instance set on the Key request. onStartOrResume does nothing.
 */
final class EmptyKeyStartListener implements OnStartOrResumeListener {
    public static final EmptyKeyStartListener INSTANCE = new EmptyKeyStartListener();

    /**
     * A start or resume leaves no trace in the app.
     */
    @Override
    public final void onStartOrResume() {
    }
}
