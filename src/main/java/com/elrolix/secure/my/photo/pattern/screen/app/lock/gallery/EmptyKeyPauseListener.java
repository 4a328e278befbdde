/*
 * Shared no-op pause listener on the key image download; pausing that request does nothing.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import com.downloader.OnPauseListener;

final class EmptyKeyPauseListener implements OnPauseListener {
    public static final EmptyKeyPauseListener INSTANCE = new EmptyKeyPauseListener();

    @Override
    public final void onPause() {
    }
}
