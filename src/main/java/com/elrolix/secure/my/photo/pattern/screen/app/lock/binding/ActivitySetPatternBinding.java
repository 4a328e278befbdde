/*
 * Gives typed access to the views of the activity_set_pattern layout: back, cancel and continue
 * images, a prompt TextView, a banner container and a PhotoPatternLockView. The inflate overloads
 * inflate the layout unattached, optionally add it to a parent, and hand the root to bind. bind
 * checks eight ids in order and either builds the binding or throws a NullPointerException that
 * names the first missing id.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.PhotoPatternLockView;

public final class ActivitySetPatternBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBackBtn;

  public final FrameLayout ivBannerAds;

  public final ImageView ivCancelBtn;

  public final ImageView ivContinueBtn;

  public final TextView ivEnterPatternTxt;

  /**
   * Typed as the app's own PhotoPatternLockView. The layout must declare that exact class, or a
   * subclass, for iv_pattern_set_view, or the cast in bind throws.
   */
  public final PhotoPatternLockView ivPatternSetView;

  /**
   * Called only from bind once all eight lookups are non-null. That includes iv_main_ly and
   * iv_toolbar, which must exist even though no field keeps them.
   */
  private ActivitySetPatternBinding(ConstraintLayout rootView,
      ImageView ivBackBtn, FrameLayout ivBannerAds,
      ImageView ivCancelBtn, ImageView ivContinueBtn,
      TextView ivEnterPatternTxt, ConstraintLayout ivMainLy,
      PhotoPatternLockView ivPatternSetView, ConstraintLayout ivToolbar) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.ivBannerAds = ivBannerAds;
    this.ivCancelBtn = ivCancelBtn;
    this.ivContinueBtn = ivContinueBtn;
    this.ivEnterPatternTxt = ivEnterPatternTxt;
    this.ivPatternSetView = ivPatternSetView;
  }

  /**
   * Returns the root exactly as given to bind, typed as ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySetPatternBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySetPatternBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself; attaching is done separately
    // below so bind still gets that root.
    View root = inflater.inflate(R.layout.activity_set_pattern, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetPatternBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A missing view jumps past the return to the throw at the end; id then still holds the id
    // that failed.
    missingId: {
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

      id = R.id.iv_cancel_btn;
      ImageView ivCancelBtn = (ImageView) rootView.findViewById(id);
      if (ivCancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_continue_btn;
      ImageView ivContinueBtn = (ImageView) rootView.findViewById(id);
      if (ivContinueBtn == null) {
        break missingId;
      }

      id = R.id.iv_enter_pattern_txt;
      TextView ivEnterPatternTxt = (TextView) rootView.findViewById(id);
      if (ivEnterPatternTxt == null) {
        break missingId;
      }

      // Example: if the layout lacks iv_main_ly, the lookups for back, banner, cancel, continue
      // and prompt succeed first. The error then names iv_main_ly, and iv_pattern_set_view is
      // never checked.
      id = R.id.iv_main_ly;
      ConstraintLayout ivMainLy = (ConstraintLayout) rootView.findViewById(id);
      if (ivMainLy == null) {
        break missingId;
      }

      id = R.id.iv_pattern_set_view;
      PhotoPatternLockView ivPatternSetView = (PhotoPatternLockView) rootView.findViewById(id);
      if (ivPatternSetView == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      ConstraintLayout ivToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (ivToolbar == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout gives a
      // ClassCastException only after every id was found.
      return new ActivitySetPatternBinding((ConstraintLayout) rootView, ivBackBtn, ivBannerAds,
          ivCancelBtn, ivContinueBtn, ivEnterPatternTxt, ivMainLy, ivPatternSetView, ivToolbar);
    }
    // Converts the failed numeric id into its resource name in package:type/entry form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
