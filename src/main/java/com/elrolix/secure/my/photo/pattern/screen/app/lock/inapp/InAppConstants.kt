/*
 * Holds shared purchase state and two dialog helpers for the remove-ads flow. The listener and
 * purchase lists are module-wide mutable lists that any code in the module can read or change.
 * showPurchaseAlert asks the user through showDialog and, only when the user answers yes, starts a
 * coroutine that asks the BillingManager instance to buy the given product. showPurchaseSuccess
 * shows a one-button notice whose handler does nothing.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp

import android.content.Context
import com.android.billingclient.api.Purchase
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.DialogListener
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.showDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal val listeners = ArrayList<PurchaseAlertListener>()
internal val purchases = ArrayList<Purchase>()
val removeAdsProductIds = listOf("com.photo.pattern.lock.remove.ads","com.photo.pattern.lock.remove.ads"
    ,"com.photo.pattern.lock.remove.ads","com.photo.pattern.lock.remove.ads")

fun Context.showPurchaseAlert(productId: String, isOneTimePurchase: Boolean) {
    val title = getString(R.string.app_name)
    val message = getString(R.string.ask_remove_ads)
    val buttonText1 = resources.getString(R.string.dialog_yes)
    val buttonText2 = resources.getString(R.string.dialog_no)
    showDialog(this, title, message, buttonText1, buttonText2, "fonts/curiuse_medium.ttf",
        object : DialogListener {
            override fun onYes() {
                // The purchase runs in GlobalScope, so it is not tied to this Context and keeps
                // going if the screen that showed the dialog is closed.
                GlobalScope.launch {
                    BillingManager.getInstance()!!.purchase(productId, isOneTimePurchase)
                }
            }
        }
    )
}

fun Context.showPurchaseSuccess() {
    val title = getString(R.string.app_name)
    val message = resources.getString(R.string.remove_ads)
    val buttonText1 = resources.getString(R.string.dialog_ok)
    showDialog(this, title, message, buttonText1, null, "fonts/curiuse_medium.ttf", object :
        DialogListener {
        override fun onYes() {

        }

    })
}
