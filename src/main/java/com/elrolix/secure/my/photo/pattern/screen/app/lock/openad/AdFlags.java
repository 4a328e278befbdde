/*
 * Keeps two process-wide static switches for the app-open ad code: whether a full-screen ad is on
 * screen, and whether the next foreground start came from the app itself. AppOpenManager sets
 * showingAd from its ad callbacks and clears internalCall after each process start.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.openad;

public final class AdFlags {
    private static boolean internalCall;
    private static boolean showingAd;

    public static final boolean isShowingAd() {
        return showingAd;
    }

    public static final void setShowingAd( boolean value) {
        showingAd = value;
    }

    public static final boolean isInternalCall() {
        return internalCall;
    }

    public static final void setInternalCall( boolean value) {
        internalCall = value;
    }

    // Does nothing; the resumed state is not kept.
    public static final void setResumed( boolean value) {
    }
}
