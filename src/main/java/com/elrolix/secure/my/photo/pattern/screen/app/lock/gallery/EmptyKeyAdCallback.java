package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import d.b.f_2;

/**
 * Shared stateless instance set on the Key request. a() does nothing.
 */
final class EmptyKeyAdCallback implements f_2 {
    public static final EmptyKeyAdCallback INSTANCE = new EmptyKeyAdCallback();

    @Override
    public final void a() {
    }
}
