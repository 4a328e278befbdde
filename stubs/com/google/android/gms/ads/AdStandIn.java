// Part of the Google Mobile Ads stand-in (not a real SDK class): the "no fill" answer every ad load ends with.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdStandIn {
    private AdStandIn() {
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Posts onAdFailedToLoad(no fill) to the callback on the main looper. */
    public static void noFill(final AdLoadCallback<?> callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill()));
    }
}
