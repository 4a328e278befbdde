/*
 * Receives Dexter's result for the storage permissions and picks how the download starts. With
 * every permission granted, AdPolicy decides the path. No ad means an immediate download.
 * Otherwise a stored interstitial is shown with ThemeAdDismissCallback, or a new one is requested
 * with showAd true when none is stored. A permanent denial shows a toast.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThemePermissionListener implements MultiplePermissionsListener {

    final ThemeDownloadAction action;
    final String previewUrl;
    final String keyUrl;
    final String themeUrl;
    final int position;
    final View view;

    ThemePermissionListener(ThemeDownloadAction action, String previewUrl, String keyUrl, String themeUrl, int position, View view) {
        this.action = action;
        this.previewUrl = previewUrl;
        this.keyUrl = keyUrl;
        this.themeUrl = themeUrl;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(token, "token");
        // No custom rationale is shown; the request simply goes on to the system prompt.
        token.continuePermissionRequest();
    }


    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        Intrinsics.checkNotNullParameter(report, "report");
        if (report.areAllPermissionsGranted()) {
            if (new AdPolicy(action.fragment.requireActivity()).shouldShowAd()) {
                InterstitialAd loadedAd = FeatureFragment.getInterstitialAd(action.fragment);
                if (loadedAd != null) {
                    loadedAd.show(action.fragment.requireActivity());
                    // Dismissing this ad, or a failure to show it, starts the download through
                    // ThemeAdDismissCallback.
                    loadedAd.setFullScreenContentCallback(new ThemeAdDismissCallback(this));
                } else {
                    // No stored ad, for example because the preload failed or is still loading.
                    // ThemeAdLoadCallback shows the ad once it loads and downloads after it
                    // closes.
                    FeatureFragment.requestAdThenDownload(action.fragment, true, previewUrl, keyUrl, themeUrl, position, view);
                }
            } else {
                FeatureFragment.startDownload(action.fragment, previewUrl, keyUrl, themeUrl, position, view);

            }
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            // A denial that can still be asked again gets no message; the next tap asks again.
            Toast.makeText(action.fragment.getActivity(), "Please Allow Permission", Toast.LENGTH_LONG).show();
        }

    }
}
