package com.elrolix.secure.my.photo.pattern.screen.app.lock;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp.BillingManager;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp.InAppConstantsKt;

import java.util.ArrayList;
import java.util.Collections;

/** A test's own hand-over of a bought remove-ads product, the one way a purchase reaches the app here. */
public final class TestPurchases {

    public static Purchase removeAds() throws Exception {
        // purchaseState 0 and acknowledged true make a completed purchase; a malformed string
        // makes the constructor throw.
        return new Purchase("{\"productId\":\"" + InAppConstantsKt.getRemoveAdsProductIds().get(0)
                + "\",\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
    }

    /** Hands the purchase to the manager as the store's purchase listener would. */
    public static void buyRemoveAds() throws Exception {
        BillingManager.getInstance().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                new ArrayList<>(Collections.singletonList(removeAds())));
    }

    /** Purchases are kept for the process, so each test that buys ends unpaid again. */
    public static void reset() {
        // Clears the process-wide list the manager records into.
        InAppConstantsKt.getPurchases().clear();
    }
}
