/*
 * Drives the BillingManager singleton through a real ChooseOptionActivity, with billing
 * unavailable under Robolectric. Every callback of the connect listener and of the purchase alert
 * writes a line into one list, so the test checks both what was reported and in what order.
 * Purchases are built from JSON and fed straight into onPurchasesUpdated, and AdPolicy is asked
 * before and after the remove-ads product is bought. reset() runs after the test because the
 * singleton and the listener list outlive it.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.TestPurchases;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.ChooseOptionActivity;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Billing is unavailable here; only a bought remove-ads product turns ads off. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * Both listeners write here, so a single list comparison also checks the order between them.
     */
    private final List<String> heard = new ArrayList<>();
    private final PurchaseAlertListener alert = purchase -> heard.add("bought " + purchase.getSkus().get(0));
    /**
     * The same instance every test gets, which is why its listeners and purchases are reset
     * afterwards.
     */
    private final BillingManager billing = BillingManager.getInstance();

    @After
    public void reset() {
        // The listener list is static and outlives this test, so the alert is removed or it would
        // keep recording later purchases.
        InAppConstantsKt.getListeners().remove(alert);
        TestPurchases.reset();
    }

    @Test
    public void unpaidUntilABoughtRemoveAdsProductIsReported() throws Exception {
        InAppConstantsKt.getListeners().add(alert);
        Activity activity = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        billing.connect(activity, new BillingManager.BillingListener() {
            public void onBillingSetupFinished(BillingResult result) { heard.add("setup finished"); }
            public void onBillingSetupFailed() { heard.add("setup failed"); }
            public void onPurchasesRestored() { heard.add("restored"); }
            public void onPurchaseChecked(Purchase purchase) { heard.add("checked " + purchase.getSkus().get(0)); }
            public void onProductChecked(String productId) { heard.add("product"); }
        });
        // Runs the queued connection answer; with billing unavailable it is "setup failed".
        shadowOf(Looper.getMainLooper()).idle();
        // queryPurchases is a suspend function: from Java it takes a Continuation, which
        // runBlocking supplies as done, and the call blocks until it finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> billing.queryPurchases(done));
        // Restoring with nothing bought reports only "restored", with no checked or bought lines.
        assertEquals(Arrays.asList("setup failed", "restored"), heard);

        String removeAds = InAppConstantsKt.getRemoveAdsProductIds().get(0);
        // None of these four updates may add a line: another product, a pending purchase
        // (purchaseState 4 maps to PENDING), a canceled response, and an OK response with a null
        // list.
        update(BillingResponseCode.OK, purchase("some.other.product", 0));
        update(BillingResponseCode.OK, purchase(removeAds, 4));  // pending
        update(BillingResponseCode.USER_CANCELED, purchase(removeAds, 0));
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), null);
        assertEquals(2, heard.size());
        // Ads still show after all of them.
        assertTrue(new AdPolicy(activity).shouldShowAd());

        TestPurchases.buyRemoveAds();
        TestPurchases.buyRemoveAds();  // the same purchase again is no news
        // Each of checked and bought appears once, with checked first.
        assertEquals(Arrays.asList("setup failed", "restored", "checked " + removeAds, "bought " + removeAds), heard);
        assertFalse(new AdPolicy(activity).shouldShowAd());
    }

    private void update(int code, Purchase purchase) {
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(code).build(),
                new ArrayList<>(Arrays.asList(purchase)));
    }

    private static Purchase purchase(String product, int state) throws Exception {
        // The token is "t" plus the state, so the two purchases with state 0 share the token "t0".
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"t" + state + "\"}", "signature");
    }
}
