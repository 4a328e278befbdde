/*
 * Lets the user draw a new unlock pattern twice, answer a security question, and then saves the
 * pattern and answer to Prefs before closing with RESULT_OK. The pattern view's callback and the
 * Continue button share state. isFirstStep chooses between the draw and confirm steps, the pattern
 * field holds the first drawing, and the button's "Yes" tag marks a confirmed match so that the
 * next Continue tap opens the question dialog. When AdPolicy allows ads, onCreate preloads an
 * interstitial, which may be shown before saving; the save then moves into the ad's close or
 * failure callbacks. Otherwise the save happens at once.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdInitializer;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.AdPolicy;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.BannerAds;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.InterstitialAdManager;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.ads.RewardAdManager;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ActivitySetPatternBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.SecurityQuestionDialogBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.PhotoPatternLockView;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;
import com.tapdaq.sdk.Tapdaq;

import kotlin.text.StringsKt;

public final class SetPatternActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivitySetPatternBinding binding;
    /**
     * True while the first drawing is awaited. The first Continue tap sets it false and nothing
     * sets it back, so every later entry is checked against pattern.
     */
    private boolean isFirstStep;
    /**
     * String of the first accepted drawing. The confirm drawing is compared with it, and it is
     * what gets saved as the new pattern.
     */
    private String pattern = "";
    private InterstitialAdManager interstitialManager;
    /**
     * Interstitial cached by loadAndShowInterstitial(false, ...) and shown on submit. It is set to
     * null once shown or when it fails to show, so the same object is not shown again.
     */
    private InterstitialAd interstitialAd;
    private RewardAdManager rewardAds;
    private AdInitializer adInitializer;
    private long lastClickTime ;
    /**
     * Kept so that savePattern can dismiss the question dialog whichever ad or non-ad path leads
     * to the save.
     */
    private Dialog securityDialog;

    /**
     * All four views route to onClick, which tells them apart by identity.
     */
    private void setClickListeners() {
        binding.ivCancelBtn.setOnClickListener(this);
        binding.ivContinueBtn.setOnClickListener(this);
        binding.ivPatternSetView.setOnClickListener(this);
        binding.ivBackBtn.setOnClickListener(this);
    }

    /**
     * With showAd false, the loaded ad is only cached and the other arguments are ignored, hence
     * the -1 and empty strings at those calls. With showAd true, the ad is shown at once and
     * savePattern runs when it closes. If loading fails, a ready rewarded video is shown instead,
     * and if none is ready the pattern is saved directly. Nothing happens when interstitialManager
     * is null, as when ads were off in onCreate.
     */
    private void loadAndShowInterstitial(final boolean showAd, final int questionPosition, final String answer, final String newPattern) {
        final InterstitialAdManager interstitialManager = this.interstitialManager;
        if (interstitialManager != null) {
            interstitialManager.loadAd(this, new InterstitialAdManager.InterstitialListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    if (showAd) {
                        interstitialAd.show(SetPatternActivity.this);
                    } else {
                        SetPatternActivity.this.interstitialAd = interstitialAd;
                    }
                }

                @Override
                public void onAdFailedToLoad() {
                    if (showAd) {
                        // Falls back to a rewarded video only when one is ready, so the save never
                        // waits on a video that cannot play.
                        if (Tapdaq.getInstance().isVideoReady(SetPatternActivity.this, "")) {
                            RewardAdManager rewardAdManager = rewardAds;
                            if (rewardAdManager != null) {
                                rewardAdManager.showRewardedVideo(SetPatternActivity.this, new RewardAdManager.RewardListener() {
                                    @Override
                                    public void onRewardEarned() {
                                        // Saving finishes the activity, which is what makes the
                                        // isFinishing check in onRewardClosed skip a second save.
                                        savePattern(questionPosition, answer, newPattern);
                                    }

                                    @Override
                                    public void onRewardClosed() {
                                        // This also runs after onRewardEarned, which has already
                                        // saved and finished.
                                        if (!isFinishing()) {
                                            savePattern(questionPosition, answer, newPattern);
                                        }
                                    }
                                });
                            }
                        } else {
                            savePattern(questionPosition, answer, newPattern);
                        }
                    }
                }

                @Override
                public void onAdClosed() {
                    if (showAd) {
                        savePattern(questionPosition, answer, newPattern);
                    }
                    // After any interstitial closes, another one is cached without being shown, so
                    // the next submit can have one ready.
                    loadAndShowInterstitial(false, -1, "", "");
                }
            });
        }
    }

    /**
     * Writes the question index, the answer and the pattern, then sets the "pat" flag, returns
     * RESULT_OK, dismisses the security-question dialog and closes. The answer is stored as typed,
     * not trimmed.
     */
    private void savePattern(int questionPosition, String answer, String newPattern) {
        Prefs.INSTANCE.putInt(this, "SequrityQuestionPosition", questionPosition);
        Prefs.INSTANCE.putString(this, "SequrityAnswer", answer);
        Prefs.INSTANCE.putString(this, "pattern", newPattern);
        Prefs.INSTANCE.putBoolean(this, "pat", true);
        Toast.makeText(this, "Pattern Set Successfully", Toast.LENGTH_LONG).show();
        setResult(RESULT_OK);
        if (securityDialog != null) {
            securityDialog.dismiss();
        }
        finish();
    }

    /**
     * Applies the saved visibility and vibration settings, both defaulting to true, then resets to
     * the first step with Continue disabled until a valid drawing arrives.
     */
    private void initPatternView() {
        binding.ivPatternSetView.setPatternVisible(Prefs.INSTANCE.getBoolean(this, "visbility", true));
        binding.ivPatternSetView.setVibrationEnabled(Prefs.INSTANCE.getBoolean(this, "vib", true));
        setPatternCallback();
        binding.ivContinueBtn.setEnabled(false);
        isFirstStep = true;
    }

    /**
     * Clears any drawing and installs the check run on each finished entry. It returns 1 when the
     * entry is accepted and 2 when it is rejected; an accepted entry gets a far longer finish
     * timeout than the 2000 set on rejection.
     */
    private void setPatternCallback() {
        binding.ivPatternSetView.clearPattern();
        binding.ivPatternSetView.setCallBack(new PhotoPatternLockView.PatternCallback() {
            @Override
            public int onPatternEntered(PhotoPatternLockView.PatternPassword patternPassword) {
                int result = 2;



                if (isFirstStep) {
                    // The first step needs at least 4 cells. For example, a 3-cell drawing
                    // disables Continue and shows the minimum-length hint.
                    if (patternPassword.list.size() >= 4) {
                        binding.ivEnterPatternTxt.setText(R.string.press_continue);
                        binding.ivContinueBtn.setEnabled(true);
                        // Each new valid first drawing replaces the stored one until Continue is
                        // tapped.
                        pattern = patternPassword.string;
                        binding.ivPatternSetView.setFinishTimeout(5000000L);
                        result = 1;
                    } else {
                        binding.ivContinueBtn.setEnabled(false);
                        binding.ivEnterPatternTxt.setText(R.string.enter_patter_atleast_4);
                        binding.ivPatternSetView.setFinishTimeout(2000);
                    }
                } else {
                    // Only a match sets the "Yes" tag that makes the next Continue tap open the
                    // question dialog.
                    if (pattern.equals(patternPassword.string)) {
                        binding.ivEnterPatternTxt.setText(R.string.click_confirm);
                        binding.ivContinueBtn.setTag("Yes");
                        binding.ivContinueBtn.setImageDrawable(ContextCompat.getDrawable(SetPatternActivity.this, R.drawable.ic_continue_select));
                        binding.ivContinueBtn.setEnabled(true);
                        binding.ivPatternSetView.setFinishTimeout(5000000L);
                        result = 1;
                    } else {
                        binding.ivEnterPatternTxt.setText(R.string.pattern_not_match);
                        binding.ivContinueBtn.setEnabled(false);
                        binding.ivPatternSetView.setFinishTimeout(2000);
                    }

                }
                return result;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // In a normal run Continue is tapped twice. The first tap switches to confirmation and
        // clears the view, and since the tag is not yet "Yes", it does nothing more. The tap after
        // a matching confirm finds the tag and opens the dialog.
        if (view == binding.ivContinueBtn) {
            if (isFirstStep) {
                isFirstStep = false;
                binding.ivEnterPatternTxt.setText(R.string.re_enter_pattern);
                binding.ivPatternSetView.clearPattern();
            }
            if ("Yes".equals(binding.ivContinueBtn.getTag())) {
                // A new dialog is built on each such tap and stored in securityDialog, replacing
                // any earlier reference.
                final SecurityQuestionDialogBinding dialogBinding = SecurityQuestionDialogBinding.inflate(LayoutInflater.from(this), null, false);
                Dialog dialog = new Dialog(this);
                securityDialog = dialog;
                // The dialog cannot be dismissed, so the user must submit or leave the activity.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(dialogBinding.getRoot());
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
                Resources resources = Resources.getSystem();
                double d = resources.getDisplayMetrics().widthPixels;
                // Width is 90% of the system screen width. For example, 1080 px gives 972.
                window.setLayout((int) (d * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogBinding.btnsecurity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignore taps within four seconds of the previous one.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 4000) {
                            return;
                        }
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Position 0 counts as no question chosen, so any saved question index is
                        // at least 1.
                        if (dialogBinding.spinnersecurityoption.getSelectedItemPosition() == 0) {
                            Toast.makeText(SetPatternActivity.this, "Please Select Any Position", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Emptiness and length are checked on the trimmed text, but the untrimmed
                        // text is what gets saved.
                        if (!(StringsKt.trim(dialogBinding.txtanswer.getText()).length() == 0)) {
                            int length = StringsKt.trim(dialogBinding.txtanswer.getText()).length();
                            // For example, "  abc  " trims to 3 characters and is rejected, while
                            // "abcdef" passes.
                            if (length < 6) {
                                dialogBinding.txtanswer.setError("Please Enter Answer Minimum 6 Character");
                                dialogBinding.txtanswer.requestFocus();
                                return;
                            } else if (new AdPolicy(SetPatternActivity.this).shouldShowAd()) {
                                // If an ad is already cached, it is shown and the save moves into
                                // its full-screen callbacks. If none is cached,
                                // loadAndShowInterstitial(true, ...) loads one, shows it and saves
                                // afterwards.
                                if (interstitialAd != null) {
                                    interstitialAd.show(SetPatternActivity.this);
                                    if (interstitialAd != null) {
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                savePattern(dialogBinding.spinnersecurityoption.getSelectedItemPosition(), dialogBinding.txtanswer.getText().toString(), pattern);
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // If the ad fails to show, it is dropped and the
                                                // pattern is saved as on a dismiss.
                                                super.onAdFailedToShowFullScreenContent(adError);
                                                interstitialAd = null;
                                                onAdDismissedFullScreenContent();
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                super.onAdShowedFullScreenContent();
                                                // The shown ad is dropped and a replacement is
                                                // cached, ready for a later submit.
                                                interstitialAd = null;
                                                loadAndShowInterstitial(false, -1, "", "");
                                            }
                                        });
                                        return;
                                    }
                                    return;
                                }
                                loadAndShowInterstitial(true, dialogBinding.spinnersecurityoption.getSelectedItemPosition(), dialogBinding.txtanswer.getText().toString(), pattern);
                                return;
                            } else {
                                // With ads off, the pattern is saved and the activity finishes
                                // straight away.
                                savePattern(dialogBinding.spinnersecurityoption.getSelectedItemPosition(), dialogBinding.txtanswer.getText().toString(), pattern);
                            }
                        } else {
                            dialogBinding.txtanswer.setError("Please Enter Answer");
                            dialogBinding.txtanswer.requestFocus();
                        }
                    }
                });
                dialog.show();
            }
        } else if (view == binding.ivCancelBtn) {
            // Cancel finishes without setting a result, so the caller gets RESULT_CANCELED.
            finish();
        } else if (view == binding.ivBackBtn) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clear FLAG_TRANSLUCENT_STATUS and set FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the status bar can be coloured.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.button_bg));
        }
        ActivitySetPatternBinding inflate = ActivitySetPatternBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());
        // The ad objects are created only here, and only when AdPolicy allows. Otherwise they stay
        // null, the banner container is hidden, and loadAndShowInterstitial does nothing.
        if (new AdPolicy(this).shouldShowAd()) {
            interstitialManager = new InterstitialAdManager();
            adInitializer = new AdInitializer();
            AdInitializer adInitializer2 = adInitializer;
            if (adInitializer2 != null) {
                adInitializer2.initialize(this);
            }
            rewardAds = new RewardAdManager();
            // Caches an interstitial early so that one may be ready by the time the answer is
            // submitted.
            loadAndShowInterstitial(false, -1, "", "");
            FrameLayout frameLayout = binding.ivBannerAds;
            BannerAds.showBanner(this, frameLayout);
        }else {
            binding.ivBannerAds.setVisibility(View.GONE);
        }
        setClickListeners();
        // Both calls use binding, so they must run after it is inflated.
        initPatternView();
    }
}
