package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import d.b.d_2;

/**
 * Shared stateless instance set on the Preview request. onPause does nothing.
 */
final class EmptyPauseCallback implements d_2 {
    public static final EmptyPauseCallback INSTANCE = new EmptyPauseCallback();

    @Override
    public final void onPause() {
    }
}
