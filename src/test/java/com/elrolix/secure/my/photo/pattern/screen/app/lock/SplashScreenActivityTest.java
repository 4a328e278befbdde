package com.elrolix.secure.my.photo.pattern.screen.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.StartScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * After billing setup finished, the splash queries purchases on the main thread and
 * routes: with ads on through the (never filled) interstitial, with the product bought straight on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @After
    public void unpaid() {
        TestPurchases.reset();
    }

    /** Runs the coroutine that setup finished launches on the main thread, and nothing posted after it. */
    private static SplashScreenActivity finishSetup() {
        // Only created, not started or resumed.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Drains what create posted, so only the coroutine is queued after the call below.
        main.idle();
        // Calls the billing listener directly, as the client would.
        splash.onBillingSetupFinished(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build());
        // Exactly one task runs; the later interstitial answer stays queued so the asserts can see
        // the state before it.
        main.runOneTask();
        return splash;
    }

    private static String started(SplashScreenActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void setupFinishedRoutesThroughInterstitialOrStraightWhenBought() throws Exception {
        // Ads on: the interstitial is requested; its no-fill answer comes later and opens the start screen.
        SplashScreenActivity splash = finishSetup();
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartScreenActivity.class.getName(), started(splash));
        // Finished, so back from the start screen does not route again.
        assertTrue(splash.isFinishing());

        // Bought: the start screen opens in the same step, and no interstitial answer opens it again.
        TestPurchases.buyRemoveAds();
        // A fresh splash, now with the purchase recorded.
        splash = finishSetup();
        assertEquals(StartScreenActivity.class.getName(), started(splash));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started(splash));
    }
}
