package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import d.b.d_2;

/**
 * Shared stateless instance set on the Key request. onPause does nothing.
 */
final class EmptyKeyPauseCallback implements d_2 {
    public static final EmptyKeyPauseCallback INSTANCE = new EmptyKeyPauseCallback();

    @Override
    public final void onPause() {
    }
}
