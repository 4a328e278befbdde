/*
 * Gives typed access to the views of the activity_choose_option layout. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by id and,
 * only if all are found, hands them to the private constructor. The constructor keeps the root
 * plus a subset of the looked-up views as final fields, while the rest only have to be present for
 * binding to succeed. Every inflate or bind call does a fresh lookup and returns a new object, so
 * no state is shared between instances.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

/**
 * Instances can only come from bind, directly or through inflate, so every non-null field has been
 * checked to exist in the tree under rootView.
 */
public final class ActivityChooseOptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final ConstraintLayout changeWallpaperBtn;

  @NonNull
  public final ConstraintLayout disableBtn;

  @NonNull
  public final ConstraintLayout dmcaPrivacyPolicyBtn;

  @NonNull
  public final ConstraintLayout enterPatternBtn;

  @NonNull
  public final ConstraintLayout moreAppsBtn;

  @NonNull
  public final FrameLayout nativeAds;

  /**
   * Holds the view found under iv_native_ads_ly (the constructor's nativeAdsLayout), distinct from
   * the nativeAds FrameLayout above.
   */
  @NonNull
  public final ConstraintLayout nativeAdsLy;

  /**
   * Holds the view found under iv_main_img; the constructor receives it as mainImgView.
   */
  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final ConstraintLayout patternVisibilityBtn;

  /**
   * One of four ImageViews bound from *_switch_btn ids, alongside soundSwitchBtn,
   * vibrationSwitchBtn and switchBtn.
   */
  @NonNull
  public final ImageView patternVisibilitySwitchBtn;

  @NonNull
  public final ConstraintLayout previewBtn;

  @NonNull
  public final ConstraintLayout privacyPolicyBtn;

  @NonNull
  public final ConstraintLayout rateUsBtn;

  @NonNull
  public final ConstraintLayout removeAdsBtn;

  @NonNull
  public final ConstraintLayout setFaceBtn;

  @NonNull
  public final ConstraintLayout setPatternBtn;

  @NonNull
  public final ConstraintLayout setShapeBtn;

  @NonNull
  public final ConstraintLayout setSizeBtn;

  @NonNull
  public final ConstraintLayout shareWithFriendsBtn;

  @NonNull
  public final ConstraintLayout soundBtn;

  @NonNull
  public final ImageView soundSwitchBtn;

  @NonNull
  public final ImageView switchBtn;

  /**
   * Holds the view found under iv_toolbar; the constructor receives it as toolbarLayout.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout vibrationBtn;

  @NonNull
  public final ImageView vibrationSwitchBtn;

  /**
   * Takes every view bind found but assigns only some to fields. Parameters such as bannerAdsLy
   * and the *Img and *Text views are dropped after this call, so their only effect is that bind
   * refuses a tree without them. Argument order must match the call in bind exactly, because many
   * parameters share a type and a swap would still compile.
   */
  private ActivityChooseOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAds, @NonNull ConstraintLayout bannerAdsLy,
      @NonNull ConstraintLayout changeWallpaperBtn, @NonNull ImageView changeWallpaperImg,
      @NonNull TextView changeWallpaperText, @NonNull ConstraintLayout disableBtn,
      @NonNull TextView disableText, @NonNull ConstraintLayout dmcaPrivacyPolicyBtn,
      @NonNull TextView dmcaPrivacyPolicyText, @NonNull ConstraintLayout enterPatternBtn,
      @NonNull TextView enterPatternText, @NonNull ImageView mainImgView,
      @NonNull ConstraintLayout moreAppsBtn, @NonNull ImageView moreAppsImg,
      @NonNull TextView moreAppsText, @NonNull FrameLayout nativeAds,
      @NonNull ConstraintLayout nativeAdsLayout, @NonNull ConstraintLayout patternVisibilityBtn,
      @NonNull ImageView patternVisibilitySwitchBtn, @NonNull TextView patternVisibilityText,
      @NonNull ConstraintLayout previewBtn, @NonNull ImageView previewImg,
      @NonNull TextView previewText, @NonNull ConstraintLayout privacyPolicyBtn,
      @NonNull TextView privacyPolicyText, @NonNull ConstraintLayout rateUsBtn,
      @NonNull TextView rateUsText, @NonNull ConstraintLayout removeAdsBtn,
      @NonNull TextView removeAdsText, @NonNull ConstraintLayout setFaceBtn,
      @NonNull ImageView setFaceImg, @NonNull TextView setFaceText,
      @NonNull ConstraintLayout setPatternBtn, @NonNull ImageView setPatternImg,
      @NonNull TextView setPatternText, @NonNull ConstraintLayout setShapeBtn,
      @NonNull ImageView setShapeImg, @NonNull TextView setShapeText,
      @NonNull ConstraintLayout setSizeBtn, @NonNull TextView setSizeText,
      @NonNull ConstraintLayout shareWithFriendsBtn, @NonNull TextView shareWithText,
      @NonNull ConstraintLayout soundBtn, @NonNull ImageView soundSwitchBtn,
      @NonNull TextView soundText, @NonNull ImageView switchBtn,
      @NonNull ConstraintLayout toolbarLayout, @NonNull ConstraintLayout vibrationBtn,
      @NonNull ImageView vibrationSwitchBtn, @NonNull TextView vibrationText) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.changeWallpaperBtn = changeWallpaperBtn;
    this.disableBtn = disableBtn;
    this.dmcaPrivacyPolicyBtn = dmcaPrivacyPolicyBtn;
    this.enterPatternBtn = enterPatternBtn;
    this.moreAppsBtn = moreAppsBtn;
    this.nativeAds = nativeAds;
    this.nativeAdsLy = nativeAdsLayout;
    this.mainImg = mainImgView;
    this.patternVisibilityBtn = patternVisibilityBtn;
    this.patternVisibilitySwitchBtn = patternVisibilitySwitchBtn;
    this.previewBtn = previewBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.rateUsBtn = rateUsBtn;
    this.removeAdsBtn = removeAdsBtn;
    this.setFaceBtn = setFaceBtn;
    this.setPatternBtn = setPatternBtn;
    this.setShapeBtn = setShapeBtn;
    this.setSizeBtn = setSizeBtn;
    this.shareWithFriendsBtn = shareWithFriendsBtn;
    this.soundBtn = soundBtn;
    this.soundSwitchBtn = soundSwitchBtn;
    this.switchBtn = switchBtn;
    this.toolbar = toolbarLayout;
    this.vibrationBtn = vibrationBtn;
    this.vibrationSwitchBtn = vibrationSwitchBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_option, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the layout's own top view, which
      // is what bind must search and cast.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Leaving this labeled block by break is the only path to the throw below, since the block's
    // last statement returns. id is assigned before every break, which is why it is definitely set
    // when read after the block.
    missingId: {
      id = R.id.iv_banner_ads;
      FrameLayout bannerAds = rootView.findViewById(id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.iv_banner_ads_ly;
      // Checked like the others even though the constructor stores nothing for it; removing this
      // id from the layout makes binding fail.
      ConstraintLayout bannerAdsLy = rootView.findViewById(id);
      if (bannerAdsLy == null) {
        break missingId;
      }

      id = R.id.iv_change_wallpaper_btn;
      ConstraintLayout changeWallpaperBtn = rootView.findViewById(id);
      if (changeWallpaperBtn == null) {
        break missingId;
      }

      id = R.id.iv_change_wallpaper_img;
      ImageView changeWallpaperImg = rootView.findViewById(id);
      if (changeWallpaperImg == null) {
        break missingId;
      }

      id = R.id.iv_change_wallpaper_text;
      TextView changeWallpaperText = rootView.findViewById(id);
      if (changeWallpaperText == null) {
        break missingId;
      }

      id = R.id.iv_disable_btn;
      ConstraintLayout disableBtn = rootView.findViewById(id);
      if (disableBtn == null) {
        break missingId;
      }

      id = R.id.iv_disable_text;
      TextView disableText = rootView.findViewById(id);
      if (disableText == null) {
        break missingId;
      }

      id = R.id.iv_dmca_privacy_policy_btn;
      ConstraintLayout dmcaPrivacyPolicyBtn = rootView.findViewById(id);
      if (dmcaPrivacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.iv_dmca_privacy_policy_text;
      TextView dmcaPrivacyPolicyText = rootView.findViewById(id);
      if (dmcaPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.iv_enter_pattern_btn;
      ConstraintLayout enterPatternBtn = rootView.findViewById(id);
      if (enterPatternBtn == null) {
        break missingId;
      }

      id = R.id.iv_enter_pattern_text;
      TextView enterPatternText = rootView.findViewById(id);
      if (enterPatternText == null) {
        break missingId;
      }

      id = R.id.iv_main_img;
      ImageView mainImgView = rootView.findViewById(id);
      if (mainImgView == null) {
        break missingId;
      }

      id = R.id.iv_more_apps_btn;
      ConstraintLayout moreAppsBtn = rootView.findViewById(id);
      if (moreAppsBtn == null) {
        break missingId;
      }

      id = R.id.iv_more_apps_img;
      ImageView moreAppsImg = rootView.findViewById(id);
      if (moreAppsImg == null) {
        break missingId;
      }

      id = R.id.iv_more_apps_text;
      TextView moreAppsText = rootView.findViewById(id);
      if (moreAppsText == null) {
        break missingId;
      }

      id = R.id.iv_native_ads;
      FrameLayout nativeAds = rootView.findViewById(id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.iv_native_ads_ly;
      ConstraintLayout nativeAdsLayout = rootView.findViewById(id);
      if (nativeAdsLayout == null) {
        break missingId;
      }

      // The ids iv_Pattern_Visibilty_btn, iv_Pattern_Visibilty_switch_btn and
      // iv_Pattern_Visibilty_text are spelled exactly as in R.id, so renaming them in the layout
      // requires changing these three references.
      id = R.id.iv_Pattern_Visibilty_btn;
      ConstraintLayout patternVisibilityBtn = rootView.findViewById(id);
      if (patternVisibilityBtn == null) {
        break missingId;
      }

      id = R.id.iv_Pattern_Visibilty_switch_btn;
      ImageView patternVisibilitySwitchBtn = rootView.findViewById(id);
      if (patternVisibilitySwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv_Pattern_Visibilty_text;
      TextView patternVisibilityText = rootView.findViewById(id);
      if (patternVisibilityText == null) {
        break missingId;
      }

      id = R.id.iv_preview_btn;
      ConstraintLayout previewBtn = rootView.findViewById(id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.iv_preview_img;
      ImageView previewImg = rootView.findViewById(id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.iv_preview_text;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy_btn;
      ConstraintLayout privacyPolicyBtn = rootView.findViewById(id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy_text;
      TextView privacyPolicyText = rootView.findViewById(id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.iv_rate_us_btn;
      ConstraintLayout rateUsBtn = rootView.findViewById(id);
      if (rateUsBtn == null) {
        break missingId;
      }

      id = R.id.iv_rate_us_text;
      TextView rateUsText = rootView.findViewById(id);
      if (rateUsText == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads_btn;
      ConstraintLayout removeAdsBtn = rootView.findViewById(id);
      if (removeAdsBtn == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads_text;
      TextView removeAdsText = rootView.findViewById(id);
      if (removeAdsText == null) {
        break missingId;
      }

      id = R.id.iv_set_face_btn;
      ConstraintLayout setFaceBtn = rootView.findViewById(id);
      if (setFaceBtn == null) {
        break missingId;
      }

      id = R.id.iv_set_face_img;
      ImageView setFaceImg = rootView.findViewById(id);
      if (setFaceImg == null) {
        break missingId;
      }

      id = R.id.iv_set_face_text;
      TextView setFaceText = rootView.findViewById(id);
      if (setFaceText == null) {
        break missingId;
      }

      id = R.id.iv_set_pattern_btn;
      ConstraintLayout setPatternBtn = rootView.findViewById(id);
      if (setPatternBtn == null) {
        break missingId;
      }

      id = R.id.iv_set_pattern_img;
      ImageView setPatternImg = rootView.findViewById(id);
      if (setPatternImg == null) {
        break missingId;
      }

      id = R.id.iv_set_pattern_text;
      TextView setPatternText = rootView.findViewById(id);
      if (setPatternText == null) {
        break missingId;
      }

      id = R.id.iv_set_shape_btn;
      ConstraintLayout setShapeBtn = rootView.findViewById(id);
      if (setShapeBtn == null) {
        break missingId;
      }

      id = R.id.iv_set_shape_img;
      ImageView setShapeImg = rootView.findViewById(id);
      if (setShapeImg == null) {
        break missingId;
      }

      id = R.id.iv_set_shape_text;
      TextView setShapeText = rootView.findViewById(id);
      if (setShapeText == null) {
        break missingId;
      }

      id = R.id.iv_set_size_btn;
      ConstraintLayout setSizeBtn = rootView.findViewById(id);
      if (setSizeBtn == null) {
        break missingId;
      }

      id = R.id.iv_set_size_text;
      TextView setSizeText = rootView.findViewById(id);
      if (setSizeText == null) {
        break missingId;
      }

      id = R.id.iv_share_with_friends_btn;
      ConstraintLayout shareWithFriendsBtn = rootView.findViewById(id);
      if (shareWithFriendsBtn == null) {
        break missingId;
      }

      id = R.id.iv_share_with_text;
      TextView shareWithText = rootView.findViewById(id);
      if (shareWithText == null) {
        break missingId;
      }

      id = R.id.iv_sound_btn;
      ConstraintLayout soundBtn = rootView.findViewById(id);
      if (soundBtn == null) {
        break missingId;
      }

      id = R.id.iv_sound_switch_btn;
      ImageView soundSwitchBtn = rootView.findViewById(id);
      if (soundSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv_sound_text;
      TextView soundText = rootView.findViewById(id);
      if (soundText == null) {
        break missingId;
      }

      id = R.id.iv_switch_btn;
      ImageView switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      // The iv_toolbar id is also used by the activity_dmca layout. That is harmless because
      // findViewById only searches beneath the rootView passed in.
      id = R.id.iv_toolbar;
      ConstraintLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_vibration_btn;
      ConstraintLayout vibrationBtn = rootView.findViewById(id);
      if (vibrationBtn == null) {
        break missingId;
      }

      id = R.id.iv_vibration_switch_btn;
      ImageView vibrationSwitchBtn = rootView.findViewById(id);
      if (vibrationSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv_vibration_text;
      TextView vibrationText = rootView.findViewById(id);
      if (vibrationText == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so each @NonNull parameter is honoured.
      // The cast is the final check on the root's type.
      return new ActivityChooseOptionBinding((ConstraintLayout) rootView, bannerAds, bannerAdsLy,
          changeWallpaperBtn, changeWallpaperImg, changeWallpaperText, disableBtn, disableText,
          dmcaPrivacyPolicyBtn, dmcaPrivacyPolicyText, enterPatternBtn, enterPatternText,
          mainImgView, moreAppsBtn, moreAppsImg, moreAppsText, nativeAds, nativeAdsLayout,
          patternVisibilityBtn, patternVisibilitySwitchBtn, patternVisibilityText, previewBtn, previewImg,
          previewText, privacyPolicyBtn, privacyPolicyText, rateUsBtn, rateUsText, removeAdsBtn,
          removeAdsText, setFaceBtn, setFaceImg, setFaceText, setPatternBtn, setPatternImg,
          setPatternText, setShapeBtn, setShapeImg, setShapeText, setSizeBtn, setSizeText,
          shareWithFriendsBtn, shareWithText, soundBtn, soundSwitchBtn, soundText, switchBtn,
          toolbarLayout, vibrationBtn, vibrationSwitchBtn, vibrationText);
    }
    // id still holds the last id tried, the first one not found. For example, if iv_sound_btn is
    // absent, every id before it passed and the message names iv_sound_btn. getResourceName turns
    // that int into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Callers catching a different exception
    // type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
