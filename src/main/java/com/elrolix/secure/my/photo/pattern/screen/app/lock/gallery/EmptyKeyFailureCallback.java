package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

/**
 * Shared stateless instance set on the Key request. It declares no methods.
 */
final class EmptyKeyFailureCallback implements d.b.b_2 {
    public static final EmptyKeyFailureCallback INSTANCE = new EmptyKeyFailureCallback();


}
