package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

/**
 * Shared stateless instance set on the Theme request. It declares no methods.
 */
final class EmptyPreviewFailureCallback implements d.b.b_2 {
    public static final EmptyPreviewFailureCallback INSTANCE = new EmptyPreviewFailureCallback();


}
