/*
 * Holds one shared, stateless cancel listener instance in INSTANCE.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

final class EmptyThemeCancelListener implements com.downloader.OnCancelListener {
    public static final EmptyThemeCancelListener INSTANCE = new EmptyThemeCancelListener();


}
