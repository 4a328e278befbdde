/*
 * Gives typed access to the views of the activity_set_face layout. That layout has nine
 * RelativeLayout/ImageView pairs, a back button, a banner container, two option rows that each
 * hold a switch image, and two plain views. Either inflate overload builds the view tree without
 * attaching it, adds it to the parent only on request, and then passes the root to bind. bind
 * looks up every required id in a fixed order and builds the instance only when all of them are
 * found. Otherwise it throws, naming the first id it could not find.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

/**
 * Instances are created only through bind. After construction every public field is final and
 * non-null, so callers can use them without null checks.
 */
public final class ActivitySetFaceBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * The nine RelativeLayout fields iv1Layout to iv9Layout are declared and looked up alternately
   * with the ImageView fields iv11Image to iv91Image. The id order is iv1, iv11, iv2, iv21, and so
   * on.
   */
  public final RelativeLayout iv1Layout;

  public final ImageView iv11Image;

  public final RelativeLayout iv2Layout;

  public final ImageView iv21Image;

  public final RelativeLayout iv3Layout;

  public final ImageView iv31Image;

  public final RelativeLayout iv4Layout;

  public final ImageView iv41Image;

  public final RelativeLayout iv5Layout;

  public final ImageView iv51Image;

  public final RelativeLayout iv6Layout;

  public final ImageView iv61Image;

  public final RelativeLayout iv7Layout;

  public final ImageView iv71Image;

  public final RelativeLayout iv8Layout;

  public final ImageView iv81Image;

  public final RelativeLayout iv9Layout;

  public final ImageView iv91Image;

  public final ImageView ivBackBtn;

  /**
   * A FrameLayout container taken from the iv_banner_ads id; this binding only stores it and puts
   * nothing into it.
   */
  public final FrameLayout ivBannerAds;

  /**
   * A ConstraintLayout, not a Button; the layout must declare iv_customize_btn with that type or
   * the cast in bind fails.
   */
  public final ConstraintLayout ivCustomizeBtn;

  public final ImageView ivCustomizeSwitchBtn;

  public final ConstraintLayout ivDefaultBtn;

  public final ImageView ivUseDefaultSwitchBtn;

  /**
   * ivView1 and ivView2 are typed as plain View, so bind applies no cast to them and accepts any
   * view class for those ids.
   */
  public final View ivView1;

  public final View ivView2;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * set to null.
   */
  private ActivitySetFaceBinding(ConstraintLayout rootView,
      RelativeLayout iv1Layout, ImageView iv11Image,
      RelativeLayout iv2Layout, ImageView iv21Image,
      RelativeLayout iv3Layout, ImageView iv31Image,
      RelativeLayout iv4Layout, ImageView iv41Image,
      RelativeLayout iv5Layout, ImageView iv51Image,
      RelativeLayout iv6Layout, ImageView iv61Image,
      RelativeLayout iv7Layout, ImageView iv71Image,
      RelativeLayout iv8Layout, ImageView iv81Image,
      RelativeLayout iv9Layout, ImageView iv91Image, ImageView ivBackBtn,
      FrameLayout ivBannerAds, ConstraintLayout ivCustomizeBtn,
      TextView ivCustomizeKeyText, ImageView ivCustomizeSwitchBtn,
      ConstraintLayout ivDefaultBtn, ConstraintLayout ivTlBar,
      ImageView ivUseDefaultSwitchBtn, TextView ivUseDefaultText,
      View ivView1, View ivView2) {
    this.rootView = rootView;
    this.iv1Layout = iv1Layout;
    this.iv11Image = iv11Image;
    this.iv2Layout = iv2Layout;
    this.iv21Image = iv21Image;
    this.iv3Layout = iv3Layout;
    this.iv31Image = iv31Image;
    this.iv4Layout = iv4Layout;
    this.iv41Image = iv41Image;
    this.iv5Layout = iv5Layout;
    this.iv51Image = iv51Image;
    this.iv6Layout = iv6Layout;
    this.iv61Image = iv61Image;
    this.iv7Layout = iv7Layout;
    this.iv71Image = iv71Image;
    this.iv8Layout = iv8Layout;
    this.iv81Image = iv81Image;
    this.iv9Layout = iv9Layout;
    this.iv91Image = iv91Image;
    this.ivBackBtn = ivBackBtn;
    this.ivBannerAds = ivBannerAds;
    this.ivCustomizeBtn = ivCustomizeBtn;
    this.ivCustomizeSwitchBtn = ivCustomizeSwitchBtn;
    this.ivDefaultBtn = ivDefaultBtn;
    this.ivUseDefaultSwitchBtn = ivUseDefaultSwitchBtn;
    this.ivView1 = ivView1;
    this.ivView2 = ivView2;
  }

  /**
   * For a binding made by inflate, this is the freshly inflated root. That root is attached to a
   * parent only if attachToParent was true.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. By standard LayoutInflater behaviour, layout_* attributes
   * on the root are then not resolved against any parent.
   */
  public static ActivitySetFaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySetFaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. An attaching inflate would return the parent rather
    // than the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_set_face, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The parent is still used for layout params even when no attach
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built view tree, for example one inflated elsewhere. findViewById
   * searches rootView and all of its descendants.
   */
  public static ActivitySetFaceBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only the path where
    // every lookup succeeds returns from inside it.
    missingId: {
      id = R.id.iv1;
      // The cast throws ClassCastException if the view with this id is not a RelativeLayout. That
      // error is separate from the missing-view error below.
      RelativeLayout iv1Layout = (RelativeLayout) rootView.findViewById(id);
      if (iv1Layout == null) {
        break missingId;
      }

      id = R.id.iv11;
      ImageView iv11Image = (ImageView) rootView.findViewById(id);
      if (iv11Image == null) {
        break missingId;
      }

      id = R.id.iv2;
      RelativeLayout iv2Layout = (RelativeLayout) rootView.findViewById(id);
      if (iv2Layout == null) {
        break missingId;
      }

      id = R.id.iv21;
      // Example: if iv1, iv11 and iv2 exist but iv21 does not, id holds R.id.iv21 when the break
      // runs. The exception then names iv21, and iv3 onward are never looked up.
      ImageView iv21Image = (ImageView) rootView.findViewById(id);
      if (iv21Image == null) {
        break missingId;
      }

      id = R.id.iv3;
      RelativeLayout iv3Layout = (RelativeLayout) rootView.findViewById(id);
      if (iv3Layout == null) {
        break missingId;
      }

      id = R.id.iv31;
      ImageView iv31Image = (ImageView) rootView.findViewById(id);
      if (iv31Image == null) {
        break missingId;
      }

      id = R.id.iv4;
      RelativeLayout iv4Layout = (RelativeLayout) rootView.findViewById(id);
      if (iv4Layout == null) {
        break missingId;
      }

      id = R.id.iv41;
      ImageView iv41Image = (ImageView) rootView.findViewById(id);
      if (iv41Image == null) {
        break missingId;
      }

      id = R.id.iv5;
      RelativeLayout iv5Layout = (RelativeLayout) rootView.findViewById(id);
      if (iv5Layout == null) {
        break missingId;
      }

      id = R.id.iv51;
      ImageView iv51Image = (ImageView) rootView.findViewById(id);
      if (iv51Image == null) {
        break missingId;
      }

      id = R.id.iv6;
      RelativeLayout iv6Layout = (RelativeLayout) rootView.findViewById(id);
      if (iv6Layout == null) {
        break missingId;
      }

      id = R.id.iv61;
      ImageView iv61Image = (ImageView) rootView.findViewById(id);
      if (iv61Image == null) {
        break missingId;
      }

      id = R.id.iv7;
      RelativeLayout iv7Layout = (RelativeLayout) rootView.findViewById(id);
      if (iv7Layout == null) {
        break missingId;
      }

      id = R.id.iv71;
      ImageView iv71Image = (ImageView) rootView.findViewById(id);
      if (iv71Image == null) {
        break missingId;
      }

      id = R.id.iv8;
      RelativeLayout iv8Layout = (RelativeLayout) rootView.findViewById(id);
      if (iv8Layout == null) {
        break missingId;
      }

      id = R.id.iv81;
      ImageView iv81Image = (ImageView) rootView.findViewById(id);
      if (iv81Image == null) {
        break missingId;
      }

      id = R.id.iv9;
      RelativeLayout iv9Layout = (RelativeLayout) rootView.findViewById(id);
      if (iv9Layout == null) {
        break missingId;
      }

      id = R.id.iv91;
      ImageView iv91Image = (ImageView) rootView.findViewById(id);
      if (iv91Image == null) {
        break missingId;
      }

      id = R.id.iv_back_btn;
      ImageView ivBackBtn = (ImageView) rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.iv_banner_ads;
      FrameLayout ivBannerAds = (FrameLayout) rootView.findViewById(id);
      if (ivBannerAds == null) {
        break missingId;
      }

      id = R.id.iv_customize_btn;
      ConstraintLayout ivCustomizeBtn = (ConstraintLayout) rootView.findViewById(id);
      if (ivCustomizeBtn == null) {
        break missingId;
      }

      // iv_customize_key_text must exist in the layout even though no field keeps it. The same
      // holds for iv_tl_bar and iv_use_default_text further down. Removing any of them makes bind
      // throw.
      id = R.id.iv_customize_key_text;
      TextView ivCustomizeKeyText = (TextView) rootView.findViewById(id);
      if (ivCustomizeKeyText == null) {
        break missingId;
      }

      id = R.id.iv_customize_switch_btn;
      ImageView ivCustomizeSwitchBtn = (ImageView) rootView.findViewById(id);
      if (ivCustomizeSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv_default_btn;
      ConstraintLayout ivDefaultBtn = (ConstraintLayout) rootView.findViewById(id);
      if (ivDefaultBtn == null) {
        break missingId;
      }

      id = R.id.iv_tl_bar;
      ConstraintLayout ivTlBar = (ConstraintLayout) rootView.findViewById(id);
      if (ivTlBar == null) {
        break missingId;
      }

      id = R.id.iv_use_default_switch_btn;
      ImageView ivUseDefaultSwitchBtn = (ImageView) rootView.findViewById(id);
      if (ivUseDefaultSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv_use_default_text;
      TextView ivUseDefaultText = (TextView) rootView.findViewById(id);
      if (ivUseDefaultText == null) {
        break missingId;
      }

      id = R.id.iv_view1;
      View ivView1 = rootView.findViewById(id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.iv_view2;
      View ivView2 = rootView.findViewById(id);
      if (ivView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // another type fails with ClassCastException and not with the missing-view message.
      return new ActivitySetFaceBinding((ConstraintLayout) rootView, iv1Layout, iv11Image,
          iv2Layout, iv21Image, iv3Layout, iv31Image, iv4Layout, iv41Image, iv5Layout, iv51Image,
          iv6Layout, iv61Image, iv7Layout, iv71Image, iv8Layout, iv81Image, iv9Layout, iv91Image,
          ivBackBtn, ivBannerAds, ivCustomizeBtn, ivCustomizeKeyText, ivCustomizeSwitchBtn,
          ivDefaultBtn, ivTlBar, ivUseDefaultSwitchBtn, ivUseDefaultText, ivView1, ivView2);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a view the layout must contain was not found. Only the
    // first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
