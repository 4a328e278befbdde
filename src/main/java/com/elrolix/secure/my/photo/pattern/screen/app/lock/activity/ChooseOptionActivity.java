/*
 * The app's main menu. onCreate colours the status bar, shows or hides the banner once according
 * to AdPolicy, and sends clicks from nine views to onClick, which tells them apart by identity.
 * onResume and every click redraw the three switch images from Prefs, so they match the saved
 * state after returning from another screen. The keys "lock", "visbility" and "vib" are also read
 * by LockActivity with the same defaults. Turning the lock switch on starts ScreenOnOffService.
 * onResume also connects the billing singleton, so a remove-ads purchase started from this screen
 * reports back here.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.BannerAds;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivityChooseOptionBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp.BillingManager;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.inapp.InAppConstantsKt;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.service.ScreenOnOffService;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

/**
 * The main menu: opens the setting screens and flips the lock, pattern-visibility and vibration
 * switches. The other menu rows have no screen yet and stay unwired.
 */
public final class ChooseOptionActivity extends AppCompatActivity
        implements View.OnClickListener, BillingManager.BillingListener {
    /**
     * Set in onCreate; onClick and showSwitches read it and depend on onCreate having run first.
     */
    private ActivityChooseOptionBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets the status bar be coloured.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.button_bg));
        }
        binding = ActivityChooseOptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // AdPolicy reads the in-memory purchases list only here, so a purchase made while the menu
        // is open hides the banner only on a later onCreate.
        if (new AdPolicy(this).shouldShowAd()) {
            BannerAds.showBanner(this, binding.bannerAds);
        } else {
            // GONE also removes the space the banner frame would take.
            binding.bannerAds.setVisibility(View.GONE);
        }
        // switchBtn is both the lock row's click target and its switch image; the visibility and
        // vibration rows are clicked through their Btn views, while their Switch images get no
        // listener here.
        View[] buttons = {binding.setPatternBtn, binding.setShapeBtn, binding.changeWallpaperBtn,
                binding.dmcaPrivacyPolicyBtn, binding.previewBtn, binding.removeAdsBtn,
                binding.switchBtn, binding.patternVisibilityBtn, binding.vibrationBtn};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the switches on every return, for example after the lock screen preview closes.
        showSwitches();
        // Billing works for the screen in front: the remove-ads purchase starts from here and its
        // success is shown here (the splash connected it first and has since finished).
        BillingManager.getInstance().connect(this, this);
    }

    // The manager itself records a purchase and shows its success; the menu has nothing to add.
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
    }

    /**
     * A failed setup is ignored; BillingManager.purchase returns early when the client is not
     * ready, so nothing is bought.
     */
    @Override
    public void onBillingSetupFailed() {
    }

    /**
     * Restored purchases need no redraw here, because the banner choice is read only in onCreate.
     */
    @Override
    public void onPurchasesRestored() {
    }

    @Override
    public void onPurchaseChecked(Purchase purchase) {
    }

    @Override
    public void onProductChecked(String productId) {
    }

    /**
     * Each branch matches one view by reference. showSwitches runs after every click, including
     * navigation clicks, so a flipped switch shows its new image at once.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.setPatternBtn) {
            open(SetPatternActivity.class);
        } else if (view == binding.setShapeBtn) {
            open(SetShapeActivity.class);
        } else if (view == binding.changeWallpaperBtn) {
            open(SetThemeActivity.class);
        } else if (view == binding.dmcaPrivacyPolicyBtn) {
            open(DmcaActivity.class);
        } else if (view == binding.previewBtn) {
            open(LockActivity.class);
        } else if (view == binding.removeAdsBtn) {
            // Offers the first id in removeAdsProductIds; an empty list would throw
            // IndexOutOfBoundsException here.
            InAppConstantsKt.showPurchaseAlert(this, InAppConstantsKt.getRemoveAdsProductIds().get(0), true);
        } else if (view == binding.switchBtn) {
            // "lock" defaults to off. flip returns the new state, so the service starts only on an
            // off-to-on change, and turning the lock off does not stop it here.
            if (flip("lock", false)) {
                // Starts the service that opens the lock screen on screen-off, as BootRecevier does.
                ContextCompat.startForegroundService(this, new Intent(this, ScreenOnOffService.class));
            }
        } else if (view == binding.patternVisibilityBtn) {
            // Visibility and vibration default to true, so the first tap on a fresh install stores
            // false.
            flip("visbility", true);
        } else if (view == binding.vibrationBtn) {
            flip("vib", true);
        }
        showSwitches();
    }

    /**
     * A plain explicit intent; the menu stays underneath in the back stack.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /** Inverts a saved switch and returns its new state. */
    private boolean flip(String key, boolean defaultValue) {
        // Reads with the same default the readers use. For example, an unset "vib" reads as true,
        // is inverted, and false is stored.
        boolean on = !Prefs.INSTANCE.getBoolean(this, key, defaultValue);
        Prefs.INSTANCE.putBoolean(this, key, on);
        return on;
    }

    private void showSwitches() {
        // These defaults must match the ones passed to flip, or a fresh install would show a
        // switch in one state and flip it from the other.
        showSwitch(binding.switchBtn, Prefs.INSTANCE.getBoolean(this, "lock", false));
        showSwitch(binding.patternVisibilitySwitchBtn, Prefs.INSTANCE.getBoolean(this, "visbility", true));
        showSwitch(binding.vibrationSwitchBtn, Prefs.INSTANCE.getBoolean(this, "vib", true));
    }

    private static void showSwitch(ImageView image, boolean on) {
        // on picks ic_switch_on, otherwise ic_switch_off.
        image.setImageResource(on ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }
}
