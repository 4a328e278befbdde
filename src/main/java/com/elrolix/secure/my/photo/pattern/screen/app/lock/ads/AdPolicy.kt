package com.elrolix.secure.my.photo.pattern.screen.app.lock.ads

import android.content.Context
import com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp.purchases
import com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp.removeAdsProductIds

/** Ads are shown until a purchase of the remove-ads product is held. */
class AdPolicy(private val context: Context) {
    /**
     * With an empty purchases list this returns true. Ads stay until BillingManager adds a
     * matching purchase.
     */
    fun shouldShowAd(): Boolean = purchases.none { p -> p.skus.any { it in removeAdsProductIds } }
}
