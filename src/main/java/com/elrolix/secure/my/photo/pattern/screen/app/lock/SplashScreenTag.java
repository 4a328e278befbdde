/*
 * Exposes SplashScreenActivity's simple class name as a tag string, computed once when this class
 * loads.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock;

public final class SplashScreenTag {
    private static final String tag = SplashScreenActivity.class.getSimpleName();

    public static final String getTag() {
        return tag;
    }
}
