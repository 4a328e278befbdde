package com.elrolix.secure.my.photo.pattern.screen.app.lock;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;

/** A preloaded interstitial whose show() fails, as a loaded ad does when it can no longer be shown. */
public final class FailingInterstitial extends InterstitialAd {
    /**
     * Null until setFullScreenContentCallback is called.
     */
    private FullScreenContentCallback callback;

    /** Puts a failing ad into the owner's field that holds its preloaded interstitial. */
    public static void preloadInto(Object owner, String field) throws Exception {
        // getDeclaredField searches only the owner's own class, not its superclasses.
        Field f = owner.getClass().getDeclaredField(field);
        // Needed to write a private field.
        f.setAccessible(true);
        f.set(owner, new FailingInterstitial());
    }

    @Override
    public void show(Activity activity) {
        // The failure is reported later on the main thread, after the caller has set its callback.
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad can not be shown.", "test")));
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
