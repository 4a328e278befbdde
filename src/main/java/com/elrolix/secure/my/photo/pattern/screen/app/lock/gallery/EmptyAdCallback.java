package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import d.b.f_2;

/**
 * Shared stateless instance set on the Preview request. a() does nothing.
 */
final class EmptyAdCallback implements f_2 {
    public static final EmptyAdCallback INSTANCE = new EmptyAdCallback();

    @Override
    public final void a() {
    }
}
