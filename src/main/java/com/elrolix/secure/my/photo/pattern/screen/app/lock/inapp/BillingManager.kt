/*
 * A process-wide singleton wrapping Play Billing. connect must run before queryPurchases or
 * purchase: it stores the current activity and listener, reuses a ready client, and otherwise ends
 * the old client and starts a new connection. Purchases found by queryPurchases and those
 * delivered to onPurchasesUpdated both pass through handlePurchases. It keeps only new, purchased
 * remove-ads items, adds them to the shared purchases list, acknowledges them, and notifies the
 * listener, the registered listeners and the activity. purchase looks up SkuDetails, then launches
 * the store flow on the main thread.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Play Billing client (SkuDetails API). A purchase of one of removeAdsProductIds, found by
 * queryPurchases or returned by a purchase flow, is added to purchases, which AdPolicy reads.
 */
class BillingManager private constructor() : PurchasesUpdatedListener {

    interface BillingListener {
        fun onBillingSetupFinished(billingResult: BillingResult)
        fun onBillingSetupFailed()
        fun onPurchasesRestored()
        fun onPurchaseChecked(purchase: Purchase)
        fun onProductChecked(productId: String)
    }

    /**
     * Replaced only when connect finds it missing or not ready.
     */
    private var client: BillingClient? = null
    /**
     * Only the latest connect's activity and listener are kept, so earlier screens stop getting
     * callbacks.
     */
    private var activity: Activity? = null
    private var listener: BillingListener? = null

    fun connect(activity: Activity, listener: BillingListener) {
        this.activity = activity
        this.listener = listener
        client?.let {
            // A ready client reports OK at once without reconnecting, for example when the menu
            // resumes after the splash screen has connected.
            if (it.isReady) {
                listener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
                return
            }
            // Closes a client that is not ready before a new one is built.
            it.endConnection()
        }
        // The application context keeps the client from holding the activity. Pending purchases
        // must be enabled for the builder to build.
        val c = BillingClient.newBuilder(activity.applicationContext).setListener(this).enablePendingPurchases().build()
        client = c
        c.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Reads the field at callback time, so whichever listener connected last gets
                    // the result.
                    this@BillingManager.listener?.onBillingSetupFinished(billingResult)
                } else {
                    this@BillingManager.listener?.onBillingSetupFailed()
                }
            }

            // A disconnect is ignored; the next connect finds the client not ready and builds a
            // new one.
            override fun onBillingServiceDisconnected() = Unit
        })
    }

    /** Restores owned one-time purchases. */
    suspend fun queryPurchases() {
        val c = client
        if (c != null && c.isReady) {
            // Suspends until the query callback. The isActive check avoids resuming a coroutine
            // that was already cancelled. A non-OK response becomes null.
            val list = suspendCancellableCoroutine<List<Purchase>?> { cont ->
                c.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, list ->
                    if (cont.isActive) cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else null)
                }
            }
            // On null (a failed query) nothing is added.
            list?.let { handlePurchases(it) }
        }
        // Called even when the client is not ready or the query failed, so callers can go on
        // either way.
        listener?.onPurchasesRestored()
    }

    /** Starts the store's purchase flow; without a ready client nothing is bought. */
    suspend fun purchase(productId: String, isOneTimePurchase: Boolean) {
        val c = client?.takeIf { it.isReady } ?: return
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(productId))
            .setType(if (isOneTimePurchase) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS).build()
        // Resumes with the details whose sku matches, or null when none match or the list is null;
        // null then ends purchase without any callback.
        val details = suspendCancellableCoroutine<SkuDetails?> { cont ->
            c.querySkuDetailsAsync(params) { _, list ->
                if (cont.isActive) cont.resume(list?.firstOrNull { it.sku == productId })
            }
        } ?: return
        listener?.onProductChecked(productId)
        // launchBillingFlow needs the main thread, so it switches there; with no activity stored,
        // no flow is launched.
        withContext(Dispatchers.Main) {
            activity?.let { c.launchBillingFlow(it, BillingFlowParams.newBuilder().setSkuDetails(details).build()) }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed flows, and OK with a null list, are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) handlePurchases(purchases)
    }

    private fun handlePurchases(list: List<Purchase>) {
        for (p in list) {
            // Skips pending items, items already held (so repeated queries do not notify twice),
            // and items with no remove-ads id.
            if (p.purchaseState != Purchase.PurchaseState.PURCHASED || p in purchases ||
                p.skus.none { it in removeAdsProductIds }) continue
            purchases.add(p)
            if (!p.isAcknowledged) {
                // Google Play refunds a purchase left unacknowledged for three days; the empty
                // callback ignores the outcome.
                client?.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(p.purchaseToken).build()) {}
            }
            listener?.onPurchaseChecked(p)
            // Iterates over a copy, so a listener can unregister itself while being notified.
            listeners.toList().forEach { it.onPurchaseSuccess(p) }
            // Billing callbacks may arrive off the main thread, so the success UI is posted to the
            // main looper when needed.
            activity?.let { a ->
                if (Looper.myLooper() == Looper.getMainLooper()) a.showPurchaseSuccess()
                else Handler(Looper.getMainLooper()).post { a.showPurchaseSuccess() }
            }
        }
    }

    companion object {
        /**
         * Created lazily on first getInstance and kept for the life of the process.
         */
        private var instance: BillingManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BillingManager? {
            if (instance == null) instance = BillingManager()
            return instance
        }
    }
}
