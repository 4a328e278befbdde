/*
 * Builds a new AdMob AdView on each call with the banner unit id from resources, puts it into the
 * given frame and starts loading a standard-size banner. Only load failure is handled, by hiding
 * the frame.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

/** Puts a banner into the given frame; the frame is hidden when no banner loads. */
public final class BannerAds {

    public static void showBanner(Activity activity, final FrameLayout frame) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_ad));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                frame.setVisibility(View.GONE);
            }
        });
        // Clearing the frame first keeps repeated calls from stacking banners.
        frame.removeAllViews();
        frame.addView(adView);
        // Loading is asynchronous; the view is already in the frame, so the ad fills in when it
        // arrives.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
