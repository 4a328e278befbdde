/*
 * Called after a shown app-open ad is dismissed; showAd accepts null when no callback is wanted.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.openad;

public interface OnDismissListener {

    public void onDismiss();
}
