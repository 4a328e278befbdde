package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import d.b.e_2;
import d.b.j_2;

/**
 * Shared stateless instance set on the Key request. Progress values are ignored.
 */
final class EmptyKeyProgressCallback implements e_2 {
    public static final EmptyKeyProgressCallback INSTANCE = new EmptyKeyProgressCallback();

    @Override
    public final void a(j_2 progress) {
    }
}
