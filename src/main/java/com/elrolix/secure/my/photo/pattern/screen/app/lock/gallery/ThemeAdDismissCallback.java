/*
 * Full-screen callback attached to a preloaded interstitial when the user taps download. Once the
 * ad shows, the stored ad is cleared and a fresh preload is requested. When it is dismissed or
 * fails to show, the download starts with the arguments kept in the ThemePermissionListener.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdDismissCallback extends FullScreenContentCallback {
    final ThemePermissionListener listener;

    ThemeAdDismissCallback(ThemePermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        FeatureFragment fragment = listener.action.fragment;
        String previewUrl = listener.previewUrl;
        String keyUrl = listener.keyUrl;
        String themeUrl = listener.themeUrl;
        int position = listener.position;
        View view = listener.view;
        // view comes from the adapter click through ThemeDownloadAction, which rejects null before
        // this point.
        FeatureFragment.startDownload(fragment, previewUrl, keyUrl, themeUrl, position, view);
    }

    /**
     * A failure to show drops the ad and downloads the theme without it.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        super.onAdFailedToShowFullScreenContent(adError);
        FeatureFragment.setInterstitialAd(listener.action.fragment, null);
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Clearing first means the next tap will not find this spent ad. The preload that follows
        // passes showAd false and empty arguments, so it only stores an ad.
        FeatureFragment.setInterstitialAd(listener.action.fragment, null);
        listener.action.fragment.showAdThenDownload(false, "", "", "", -1, null);
    }
}
