/*
 * Shared no-op pause listener for the theme image download; its single instance holds no state.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import com.downloader.OnPauseListener;

final class EmptyThemePauseListener implements OnPauseListener {
    public static final EmptyThemePauseListener INSTANCE = new EmptyThemePauseListener();

    @Override
    public final void onPause() {
    }
}
