/*
 * Receives the Mobile Ads SDK's initialization-complete callback and only writes a debug log line
 * under the "AppOpenManager" tag; one shared instance is passed to MobileAds.initialize.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class InitializationListener implements OnInitializationCompleteListener {
    public static final InitializationListener instance = new InitializationListener();

    InitializationListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("AppOpenManager", "onInitializationComplete.");
    }
}
