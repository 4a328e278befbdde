/*
 * Holds one shared, stateless cancel listener instance in INSTANCE.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

final class EmptyPreviewCancelListener implements com.downloader.OnCancelListener {
    public static final EmptyPreviewCancelListener INSTANCE = new EmptyPreviewCancelListener();


}
