/*
 * Shows a splash screen, waits for the billing connection, and then sends the user on to the start
 * screen, sometimes after an interstitial ad. The ad manager is created in onCreate, billing is
 * connected in onResume, and the billing callbacks drive the routing. Both a finished and a failed
 * billing setup end in routeToNextScreen. There, AdPolicy decides whether the ad is shown first.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.elrolix.secure.my.photo.pattern.screen.app.lock.activity.StartScreenActivity
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.InterstitialAdManager
import com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp.BillingManager
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashScreenActivity : AppCompatActivity(), BillingManager.BillingListener {

    private lateinit var mBinding: ActivityMainBinding
    private var adManager: InterstitialAdManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar translucent and hides the navigation bar so the splash layout can
        // fill the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // The display cutout mode only exists from API 28, so older devices skip it and keep the
        // default cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        mBinding= ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The manager is created before billing connects, so it is ready by the time routing can
        // reach showInterstitialAd.
        adManager = InterstitialAdManager()
    }

    override fun onResume() {
        super.onResume()
        // Billing is connected on resume; the screen finishes once it routes onward, so it does
        // not come back to the front.
        connectBilling()
    }

    private fun connectBilling() {
        // The activity is passed both times, and because it implements BillingListener, the setup
        // callbacks below are delivered to it.
        BillingManager.getInstance()!!.connect(this, this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Queries purchases and routes on the main thread, because routing may show an ad and
        // start an activity. The work is cancelled when this screen is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            Log.e(SplashScreenTag.getTag(), "onBillingSetupFinished:====>11 ")
            BillingManager.getInstance()!!.queryPurchases()
            Log.i(SplashScreenTag.getTag(), "IN_APP_BILLING | Done")
            routeToNextScreen()

        }
    }

    /**
     * A failed setup still routes onward, without querying purchases, so the user is not left on
     * the splash screen.
     */
    override fun onBillingSetupFailed() {
        Log.e(SplashScreenTag.getTag(), "onBillingSetupFinished:====>22 ")
        routeToNextScreen()
    }

    override fun onPurchasesRestored() = Unit

    override fun onPurchaseChecked(purchase: Purchase) = Unit

    override fun onProductChecked(productId: String) = Unit

    private fun routeToNextScreen() {
        // A new AdPolicy is built from this activity on each call, and its answer alone picks
        // between the ad path and opening the start screen directly.
        if (AdPolicy(this).shouldShowAd()) {
            showInterstitialAd()
        } else {
            openStartScreen()
        }
    }

    private fun showInterstitialAd() {
        adManager?.loadAd(this, object : InterstitialAdManager.InterstitialListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // Routing waits here until onAdClosed fires, so the start screen opens only after
                // the user dismisses the ad.
                interstitialAd.show(this@SplashScreenActivity)
            }

            override fun onAdFailedToLoad() {
                // When the ad cannot load, the user goes straight to the start screen instead of
                // waiting.
                openStartScreen()
            }

            override fun onAdClosed() {
                openStartScreen()
            }
        })
    }

    private fun openStartScreen() {
        // This screen is finished, so back from the start screen does not return here.
        startActivity(Intent(this@SplashScreenActivity, StartScreenActivity::class.java))
        finish()

    }
}
