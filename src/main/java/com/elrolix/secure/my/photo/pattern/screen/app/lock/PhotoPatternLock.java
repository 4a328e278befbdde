/*
 * Application subclass that, when the process starts, sets up multidex, the context initializer,
 * the Mobile Ads SDK, an app-open ad manager and OneSignal push, in that order.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.openad.AppOpenManager;

import startup.core.ContextInitializer;

public final class PhotoPatternLock extends MultiDexApplication {
    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        ContextInitializer.initialize(getApplicationContext());
        MobileAds.initialize(this, InitializationListener.instance);
        AppOpenManager appOpenManager = new AppOpenManager(this);
        // Kept in a field so the manager stays referenced for the application's lifetime once it
        // starts loading its first ad.
        this.appOpenManager = appOpenManager;
        appOpenManager.loadAd();
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
