package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import com.downloader.OnStartOrResumeListener;

/**
 * Shared stateless instance set on the Theme request. onStartOrResume does nothing.
 */
final class EmptyThemeStartListener implements OnStartOrResumeListener {
    public static final EmptyThemeStartListener INSTANCE = new EmptyThemeStartListener();

    /**
     * A start or resume leaves no trace in the app.
     */
    @Override
    public final void onStartOrResume() {
    }
}
