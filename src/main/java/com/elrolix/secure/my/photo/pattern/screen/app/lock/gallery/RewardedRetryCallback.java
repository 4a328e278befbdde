/*
 * Reward-video listener used after an interstitial failed to load. Whether the rewarded video
 * closes or fails, it starts the same three-step download. It reads the URLs, position and view
 * stored in its ThemeAdLoadCallback owner, so either outcome still delivers the theme.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import android.view.View;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.RewardAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedRetryCallback implements RewardAdManager.RewardListener {
    final ThemeAdLoadCallback owner;

    RewardedRetryCallback(ThemeAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardClosed() {
        FeatureFragment fragment = owner.fragment;
        String previewUrl = owner.previewUrl;
        String keyUrl = owner.keyUrl;
        String themeUrl = owner.themeUrl;
        int position = owner.position;
        View view = owner.view;
        // Only preload calls pass a null view, and those have showAd false, which never reaches a
        // rewarded video.
        Intrinsics.checkNotNull(view);
        FeatureFragment.startDownload(fragment, previewUrl, keyUrl, themeUrl, position, view);
    }

    @Override
    public void onAdFailed() {
        FeatureFragment fragment = owner.fragment;
        String previewUrl = owner.previewUrl;
        String keyUrl = owner.keyUrl;
        String themeUrl = owner.themeUrl;
        int position = owner.position;
        View view = owner.view;
        Intrinsics.checkNotNull(view);
        FeatureFragment.startDownload(fragment, previewUrl, keyUrl, themeUrl, position, view);

    }
}
