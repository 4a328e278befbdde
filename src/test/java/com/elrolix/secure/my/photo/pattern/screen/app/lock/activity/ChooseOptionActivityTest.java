/*
 * Robolectric tests of the main menu activity. A fresh menu is built before each test, views are
 * clicked by id, and the tests check the activities and services started, the stored settings, the
 * switch drawables and the dialogs shown. The remove-ads test also builds the splash first and
 * hands over a purchase through TestPurchases. unpaid runs after each test, so a bought product
 * does not carry into the next test.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.SplashScreenActivity;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.TestPurchases;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivityChooseOptionBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.service.ScreenOnOffService;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main menu's buttons and switches, and its remove-ads button. */
@RunWith(RobolectricTestRunner.class)
public class ChooseOptionActivityTest {

    private ChooseOptionActivity menu;

    @Before
    public void openMenu() {
        menu = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Parallel to screens: the button at each index must start the screen at the same index.
        int[] buttons = {R.id.iv_set_pattern_btn, R.id.iv_set_shape_btn, R.id.iv_change_wallpaper_btn,
                R.id.iv_dmca_privacy_policy_btn, R.id.iv_preview_btn};
        Class<?>[] screens = {SetPatternActivity.class, SetShapeActivity.class, SetThemeActivity.class,
                DmcaActivity.class, LockActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Reading the next started activity consumes it, so each pass sees only the intent
            // from its own click.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bindingFieldsHoldTheViewsOfTheirOwnIds() {
        ActivityChooseOptionBinding b = ActivityChooseOptionBinding.bind(
                ((android.view.ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));
        // Parallel to ids; the failure message is the id's resource name, which names the
        // mismatched field.
        View[] fields = {b.mainImg, b.nativeAdsLy, b.toolbar, b.previewBtn, b.privacyPolicyBtn, b.rateUsBtn,
                b.setFaceBtn, b.setPatternBtn, b.setShapeBtn, b.setSizeBtn, b.shareWithFriendsBtn};
        int[] ids = {R.id.iv_main_img, R.id.iv_native_ads_ly, R.id.iv_toolbar, R.id.iv_preview_btn,
                R.id.iv_privacy_policy_btn, R.id.iv_rate_us_btn, R.id.iv_set_face_btn, R.id.iv_set_pattern_btn,
                R.id.iv_set_shape_btn, R.id.iv_set_size_btn, R.id.iv_share_with_friends_btn};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(menu.getResources().getResourceEntryName(ids[i]), ids[i], fields[i].getId());
        }
    }

    @Test
    public void switchesFlipTheirSettingsAndImages() {
        // Defaults: lock off, pattern visible, vibration on.
        assertImage(R.id.iv_switch_btn, false);
        assertImage(R.id.iv_Pattern_Visibilty_switch_btn, true);
        assertImage(R.id.iv_vibration_switch_btn, true);

        // Turning the lock on starts the screen service; turning it off starts none.
        flip(R.id.iv_switch_btn, "lock", true, R.id.iv_switch_btn);
        assertEquals(ScreenOnOffService.class.getName(),
                shadowOf(menu).getNextStartedService().getComponent().getClassName());
        flip(R.id.iv_switch_btn, "lock", false, R.id.iv_switch_btn);
        assertNull(shadowOf(menu).getNextStartedService());
        flip(R.id.iv_Pattern_Visibilty_btn, "visbility", false, R.id.iv_Pattern_Visibilty_switch_btn);
        flip(R.id.iv_vibration_btn, "vib", false, R.id.iv_vibration_switch_btn);
        flip(R.id.iv_vibration_btn, "vib", true, R.id.iv_vibration_switch_btn);
    }

    private void flip(int button, String key, boolean on, int image) {
        menu.findViewById(button).performClick();
        // The default is the opposite of the expected value, so a key that was never written also
        // fails the check.
        assertEquals(on, Prefs.INSTANCE.getBoolean(menu, key, !on));
        assertImage(image, on);
    }

    private void assertImage(int image, boolean on) {
        // Compares the resource the drawable was created from, not its pixels.
        assertEquals(on ? R.drawable.ic_switch_on : R.drawable.ic_switch_off,
                shadowOf(((ImageView) menu.findViewById(image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void removeAdsAsksTriesToBuyAndThanksHereOnceBought() throws Exception {
        // The splash connects billing at app start, then the menu comes to the front.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        menu = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        menu.findViewById(R.id.iv_remove_ads_btn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, textsIn(ask, R.string.ask_remove_ads));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by confirming, so the dialog and the ad policy are checked
        // after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(new AdPolicy(menu).shouldShowAd());  // billing is unavailable: still unpaid

        TestPurchases.buyRemoveAds();  // as the store reports a purchase
        // Idling lets the purchase listeners run on the main thread before the ad policy and the
        // thank-you dialog are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new AdPolicy(menu).shouldShowAd());
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals(1, textsIn(thanks, R.string.remove_ads));
        Context owner = thanks.getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertSame(menu, owner);
    }

    @After
    public void unpaid() {
        TestPurchases.reset();
    }

    private int textsIn(Dialog dialog, int text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case, so a
        // count of 1 means exactly one view shows it.
        dialog.getWindow().getDecorView().findViewsWithText(found, menu.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }
}
