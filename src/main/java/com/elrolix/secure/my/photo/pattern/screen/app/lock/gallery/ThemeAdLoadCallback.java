/*
 * Listener for one interstitial request from showAdThenDownload, carrying the download arguments
 * with it. With showAd true, it shows the loaded ad and downloads after the ad closes. If the load
 * fails, it tries a Tapdaq rewarded video first, or downloads at once when none is ready. With
 * showAd false, it only stores the loaded ad in the fragment. Each close also requests the next
 * preload.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.InterstitialAdManager;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.RewardAdManager;
import com.tapdaq.sdk.Tapdaq;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdLoadCallback implements InterstitialAdManager.InterstitialListener {
    final FeatureFragment fragment;
    final boolean showAd;
    final String previewUrl;
    final String keyUrl;
    final String themeUrl;
    final int position;
    final View view;

    ThemeAdLoadCallback(FeatureFragment fragment, boolean showAd, String previewUrl, String keyUrl, String themeUrl, int position, View view) {
        this.fragment = fragment;
        this.showAd = showAd;
        this.previewUrl = previewUrl;
        this.keyUrl = keyUrl;
        this.themeUrl = themeUrl;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad() {
        // With showAd false, a failed preload is dropped without any retry. Nothing runs once the
        // fragment has left its activity.
        if (showAd && fragment.isAdded()) {
            // When a video is ready, the download waits for RewardedRetryCallback. Otherwise it
            // starts at once below.
            if(Tapdaq.getInstance().isVideoReady(fragment.requireActivity(),"")){
                RewardAdManager rewardAd = FeatureFragment.getRewardedAd(fragment);
                if (rewardAd != null) {
                    FragmentActivity  activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    rewardAd.showRewardedVideo(activity, new RewardedRetryCallback(this));
                }
            }
            else {
                Intrinsics.checkNotNull(view);
                FeatureFragment.startDownload(fragment, previewUrl, keyUrl, themeUrl, position, view);
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // A load that completes after the fragment left its activity is dropped, because
        // requireActivity would throw at that point.
        if (!fragment.isAdded()) {
            return;
        }
        if (showAd) {
            interstitialAd.show(fragment.requireActivity());
        } else {
            FeatureFragment.setInterstitialAd(fragment, interstitialAd);
        }

    }

    @Override
    public void onAdClosed() {
        if (showAd) {
            Intrinsics.checkNotNull(view);
            FeatureFragment.startDownload(fragment, previewUrl, keyUrl, themeUrl, position, view);
        }

        // Runs after every close, whatever showAd was, so a fresh interstitial is stored for the
        // next tap.
        fragment.showAdThenDownload(false, "", "", "", -1, null);
    }
}
