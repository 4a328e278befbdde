/*
 * Loads and shows a Google Mobile Ads app-open ad when the app process returns to the foreground.
 * The constructor registers the instance for per-activity callbacks, which track the current
 * activity, and for process lifecycle events, whose ON_START leads to showAd. A loaded ad counts
 * as fresh for four hours; showAd refuses a stale or missing ad and starts a new load instead.
 * State is shared through AdFlags: showingAd blocks a second show while an ad is up, and
 * internalCall suppresses one show and is cleared after every process start.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.PhotoPatternLock;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.SplashScreenActivity;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The currently loaded ad, or null when none has loaded or after the ad was dismissed or
     * failed to show.
     */
    private AppOpenAd appOpenAd;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private boolean interstitialShown;
    /**
     * The last activity reported as started or resumed. It is cleared to null when any activity is
     * destroyed, and ad.show uses it as the host.
     */
    private Activity activity;
    private final PhotoPatternLock myApplication;
    /**
     * Wall-clock milliseconds of the last successful load, compared in isLoadTimeWithin.
     */
    private long loadTime;

    public AppOpenManager(PhotoPatternLock myApplication) {
        super();
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.myApplication = myApplication;
        // Registration happens in the constructor, so each instance created adds its own activity
        // callbacks and its own process observer.
        this.myApplication.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this);
        LifecycleOwner processOwner = ProcessLifecycleOwner.get();
        Intrinsics.checkNotNullExpressionValue(processOwner, "ProcessLifecycleOwner.get()");
        processOwner.getLifecycle().addObserver((LifecycleObserver) this);
    }

    private final AdRequest createAdRequest() {
        AdRequest request = (new AdRequest.Builder()).build();
        Intrinsics.checkNotNullExpressionValue(request, "AdRequest.Builder().build()");
        return request;
    }

    private final void showAd(final OnDismissListener onDismissListener) {
        // Shows an ad only when no other ad is on screen and a fresh one is held. Otherwise it
        // logs and calls loadAd, which does nothing if a fresh ad is already held.
        if (!AdFlags.isShowingAd() && this.isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback contentCallback = (FullScreenContentCallback) (new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    // The ad is cleared before loadAd so that isAdAvailable returns false and a
                    // new load really starts.
                    AppOpenManager.setAppOpenAd(AppOpenManager.this , null);
                    AdFlags.setShowingAd(false);
                    AppOpenManager.this.loadAd();
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }

                }

                // The ad that failed is dropped and the next one starts loading; showingAd stays
                // false.
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    AppOpenManager.setAppOpenAd(AppOpenManager.this, null);
                    AppOpenManager.this.loadAd();
                }

                public void onAdShowedFullScreenContent() {
                    AdFlags.setShowingAd(true);
                }
            });
            AppOpenAd ad = this.appOpenAd;
            // Intrinsics.checkNotNull throws on null. isAdAvailable has already guaranteed the ad,
            // but the activity is set only if an activity was started or resumed and none has been
            // destroyed since.
            Intrinsics.checkNotNull(ad);
            ad.setFullScreenContentCallback(contentCallback);
            ad = this.appOpenAd;
            Intrinsics.checkNotNull(ad);
            Activity currentActivity = this.activity;
            Intrinsics.checkNotNull(currentActivity);
            ad.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            this.loadAd();
        }

    }

    private final boolean isLoadTimeWithin(long hours) {
        // With hours = 4 the limit is 4 * 3,600,000 = 14,400,000 ms, so an ad loaded at time T
        // counts as fresh until T + 14,399,999 ms.
        return (new Date()).getTime() - this.loadTime < hours * 3600000L;
    }

    public final void loadAd() {
        // Skips loading while a fresh ad is held; a stale ad stays in place until the next
        // successful load replaces it.
        if (!this.isAdAvailable()) {
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("AppOpenManager", loadAdError.getMessage());
                }

                public void onAdLoaded(AppOpenAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    super.onAdLoaded(ad);
                    AppOpenManager.setAppOpenAd(AppOpenManager.this, ad);
                    // loadTime changes only on success, so a failed load leaves both the old
                    // timestamp and the old ad (or null) unchanged.
                    loadTime = new Date().getTime();

                }
            };
            AdRequest request = this.createAdRequest();
            // The ad unit id comes from a string resource, and the application is passed as the
            // context, so loading needs no activity.
            AppOpenAd.load(myApplication, myApplication.getResources().getString(R.string.admob_open_ad), request, 1, loadCallback);
        }
    }

    public final boolean isAdAvailable() {
        return this.appOpenAd != null && this.isLoadTimeWithin(4L);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any destroyed activity clears the reference, even one that is not the stored activity.
        this.activity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        AdFlags.setResumed(false);
        Log.d("AppOpenManager", "ON_PAUSE");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        AdFlags.setResumed(true);
        Log.d("AppOpenManager", "ON_RESUME");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // The splash activity never gets an app-open ad on this path. For other activities the
        // checks run in order: the interstitial flag, then internalCall, then AdPolicy.
        if (!(this.activity instanceof SplashScreenActivity)) {
            if (this.interstitialShown) {
                Log.d("AppOpenManager", "isInterstitialShown");
            } else {
                Activity currentActivity;
                if (AdFlags.isInternalCall()) {
                    Log.d("AppOpenManager", "isInternalCall");
                } else {
                    currentActivity = this.activity;
                    // Needs a tracked activity; if none has been started since the last destroy,
                    // this throws.
                    Intrinsics.checkNotNull(currentActivity);
                    if ((new AdPolicy(currentActivity)).shouldShowAd()) {
                        this.showAd((OnDismissListener) null);
                    }
                }
            }
        }

        // Runs on every process start, so an internalCall that the app sets suppresses exactly one
        // foreground show.
        AdFlags.setInternalCall(false);
    }

    /**
     * Static accessor that the anonymous callback classes use to store or clear the ad on a given
     * manager.
     */
    public static final void setAppOpenAd(AppOpenManager manager, AppOpenAd ad) {
        manager.appOpenAd = ad;
    }

    public static final void setLoadTime(AppOpenManager manager, long time) {
        manager.loadTime = time;
    }
}
