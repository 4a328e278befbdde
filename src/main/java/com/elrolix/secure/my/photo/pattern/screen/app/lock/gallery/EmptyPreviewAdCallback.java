package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import d.b.f_2;

/**
 * Shared stateless instance set on the Theme request. a() does nothing.
 */
final class EmptyPreviewAdCallback implements f_2 {
    public static final EmptyPreviewAdCallback INSTANCE = new EmptyPreviewAdCallback();

    @Override
    public final void a() {
    }
}
