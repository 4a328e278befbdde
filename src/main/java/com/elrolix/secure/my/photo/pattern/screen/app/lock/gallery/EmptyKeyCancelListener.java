/*
 * Holds one shared, stateless cancel listener instance in INSTANCE.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

final class EmptyKeyCancelListener implements com.downloader.OnCancelListener {
    public static final EmptyKeyCancelListener INSTANCE = new EmptyKeyCancelListener();


}
