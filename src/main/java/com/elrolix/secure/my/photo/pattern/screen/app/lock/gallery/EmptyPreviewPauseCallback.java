package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import d.b.d_2;

/**
 * Shared stateless instance set on the Theme request. onPause does nothing.
 */
final class EmptyPreviewPauseCallback implements d_2 {
    public static final EmptyPreviewPauseCallback INSTANCE = new EmptyPreviewPauseCallback();

    @Override
    public final void onPause() {
    }
}
