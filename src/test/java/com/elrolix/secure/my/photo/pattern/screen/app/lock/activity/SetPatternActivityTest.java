/*
 * Robolectric tests for SetPatternActivity's two-round pattern entry and the security-question
 * dialog that follows it. start builds the activity and caches the pattern view and Continue
 * button. drawTwice draws 0, 2, 5, 8 and then 0, 1, 2, 5, 8, which the view records as the same
 * five dots. submit fills the dialog and moves the clock 4 s before tapping. The success tests
 * vary the ad situation and check the stored values through assertSaved, and tearDown resets
 * purchases so a bought state cannot reach the next test.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import static com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.PhotoPatternLockViewTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.FailingInterstitial;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.TestPurchases;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Set a pattern by drawing it twice, then answer a security question. */
@RunWith(RobolectricTestRunner.class)
public class SetPatternActivityTest {

    /**
     * The controller is kept so a test can take the activity through destroy and then inspect the
     * looper.
     */
    private ActivityController<SetPatternActivity> controller;
    private SetPatternActivity activity;
    private View patternView, continueBtn;

    @After
    public void tearDown() {
        TestPurchases.reset();
    }

    private void start() {
        controller = Robolectric.buildActivity(SetPatternActivity.class).setup();
        activity = controller.get();
        // Anything queued on the main looper during setup runs before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        patternView = activity.findViewById(R.id.iv_pattern_set_view);
        continueBtn = activity.findViewById(R.id.iv_continue_btn);
    }

    private String message() {
        return ((TextView) activity.findViewById(R.id.iv_enter_pattern_txt)).getText().toString();
    }

    /** Draws, confirms and taps Continue twice; returns the security-question dialog. */
    private Dialog drawTwice() {
        drag(patternView, 0, 2, 5, 8); // 0 -> 2 passes 1
        assertEquals(activity.getString(R.string.press_continue), message());
        assertTrue(continueBtn.isEnabled());
        continueBtn.performClick();
        assertEquals(activity.getString(R.string.re_enter_pattern), message());
        assertNull(ShadowDialog.getLatestDialog());
        // The second drawing names dot 1 explicitly; because 0 -> 2 passes 1, both rounds give
        // 01258, the value assertSaved expects.
        drag(patternView, 0, 1, 2, 5, 8);
        assertEquals(activity.getString(R.string.click_confirm), message());
        continueBtn.performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Chooses a question, types an answer and taps the dialog's button 4 s after the last tap. */
    private EditText submit(Dialog dialog, int question, String answer) {
        ((Spinner) dialog.findViewById(R.id.spinnersecurityoption)).setSelection(question);
        EditText field = dialog.findViewById(R.id.txtanswer);
        field.setText(answer);
        // Any error left by an earlier submit is cleared, so the error read afterwards belongs to
        // this tap alone.
        field.setError(null);
        // A tap on the dialog's button within 4 s of the previous one is ignored, so the clock
        // moves on before every tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        dialog.findViewById(R.id.btnsecurity).performClick();
        return field;
    }

    private void assertSaved(String answer) {
        assertEquals("01258", Prefs.INSTANCE.getString(activity, "pattern", null));
        assertTrue(Prefs.INSTANCE.getBoolean(activity, "pat", false));
        // The saved position is the spinner index chosen in submit, here 2.
        assertEquals(2, Prefs.INSTANCE.getInt(activity, "SequrityQuestionPosition", -1));
        assertEquals(answer, Prefs.INSTANCE.getString(activity, "SequrityAnswer", null));
        assertTrue(activity.isFinishing());
        // The activity finishes with RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void patternIsSavedAfterTheAdFails() {
        start();
        submit(drawTwice(), 2, "Rovers");
        // Ads are on: the interstitial has no fill and no video is ready, so the save follows.
        shadowOf(Looper.getMainLooper()).idle();
        assertSaved("Rovers");
        // The accepted pattern's display timeout (over an hour) must not outlive the screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A zero next-task time means nothing is left queued on the main looper, so destroying the
        // activity removed the long timeout.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void patternIsSavedWhenThePreloadedAdFailsToShow() throws Exception {
        start();
        // An already loaded ad that fails when shown is put in place before the dialog; the save
        // must still follow once the looper idles.
        FailingInterstitial.preloadInto(activity, "interstitialAd");
        submit(drawTwice(), 2, "Rovers");
        shadowOf(Looper.getMainLooper()).idle();
        assertSaved("Rovers");
    }

    @Test
    public void withAdsRemovedPatternIsSavedAtOnce() throws Exception {
        // Buying ad removal before setup builds the screen with ads off: the banner is gone, and
        // the save happens with no looper idle after submit.
        TestPurchases.buyRemoveAds();
        // An activity that an earlier test connected to billing may show the thank-you dialog.
        ShadowDialog.reset();
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_banner_ads).getVisibility());
        submit(drawTwice(), 2, " Rovers ");
        assertSaved(" Rovers ");
    }

    @Test
    public void eachWrongStepGetsItsMessage() {
        start();
        // Three dots are fewer than the minimum of four, so Continue stays disabled.
        drag(patternView, 0, 1, 2);
        assertEquals(activity.getString(R.string.enter_patter_atleast_4), message());
        assertFalse(continueBtn.isEnabled());
        drag(patternView, 0, 1, 2, 5);
        continueBtn.performClick();
        // A confirmation that differs in its last dot, 4 instead of 5, is rejected and disables
        // Continue again.
        drag(patternView, 0, 1, 2, 4);
        assertEquals(activity.getString(R.string.pattern_not_match), message());
        assertFalse(continueBtn.isEnabled());
        drag(patternView, 0, 1, 2, 5);
        continueBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Spinner index 0 is not a question, so it gets a toast rather than a field error.
        submit(dialog, 0, "Rover");
        assertEquals("Please Select Any Position", ShadowToast.getTextOfLatestToast());
        // An answer made only of spaces counts as empty.
        assertEquals("Please Enter Answer", String.valueOf(submit(dialog, 2, "   ").getError()));
        // The length check uses the trimmed answer: " Rexxy " has 7 characters but 5 once trimmed,
        // so it is rejected, while " Rovers " trims to 6, passes and is saved with its spaces.
        EditText field = submit(dialog, 2, " Rexxy ");
        assertEquals("Please Enter Answer Minimum 6 Character", String.valueOf(field.getError()));
        // A tap within 4 s of the previous one is ignored.
        field.setError(null);
        dialog.findViewById(R.id.btnsecurity).performClick();
        assertNull(field.getError());
        shadowOf(Looper.getMainLooper()).idle();
        // None of the rejected attempts closed the dialog, finished the screen or wrote the
        // pattern or the "pat" flag.
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(Prefs.INSTANCE.getString(activity, "pattern", null));
        assertFalse(Prefs.INSTANCE.getBoolean(activity, "pat", false));
    }
}
