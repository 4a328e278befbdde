package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

/**
 * Shared stateless instance set on the Preview request. It declares no methods.
 */
final class EmptyFailureCallback implements d.b.b_2 {
    public static final EmptyFailureCallback INSTANCE = new EmptyFailureCallback();


}
