package com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp

import com.android.billingclient.api.Purchase

/** Hears of each remove-ads purchase the billing manager records. */
interface PurchaseAlertListener {
    /**
     * Gets the recorded Purchase itself, so its product and token are at hand.
     */
    fun onPurchaseSuccess(purchase: Purchase)
}
