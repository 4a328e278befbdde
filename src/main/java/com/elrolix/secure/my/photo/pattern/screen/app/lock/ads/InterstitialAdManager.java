/*
 * Requests an AdMob interstitial with the unit id from resources and passes the outcome to an
 * InterstitialListener. On load it attaches a content callback so that dismissing the ad calls
 * onAdClosed, then gives the ad to onAdLoaded; showing it is up to the listener. A failure calls
 * onAdFailedToLoad and drops the error.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

/** Loads one interstitial per call and reports it to the listener; the caller shows it. */
public class InterstitialAdManager {

    /**
     * onAdClosed fires only for an ad that loadAd delivered and that the user dismissed after it
     * was shown.
     */
    public interface InterstitialListener {
        void onAdLoaded(InterstitialAd interstitialAd);

        void onAdFailedToLoad();

        void onAdClosed();
    }

    public void loadAd(Activity activity, final InterstitialListener listener) {
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_ad), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Attached before the ad is handed over, so a listener that shows it at
                        // once still gets onAdClosed.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                listener.onAdClosed();
                            }
                        });
                        listener.onAdLoaded(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdFailedToLoad();
                    }
                });
    }
}
