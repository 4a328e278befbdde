/*
 * Gives typed access to the activity_start_screen layout, keeping only a banner container and a
 * grant TextView. The inflate overloads inflate the layout unattached, attach it on request, and
 * pass the root to bind. bind requires five ids: the two that are kept, two more TextViews and an
 * ImageView. It throws a NullPointerException naming the first id that is missing.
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

public final class ActivityStartScreenBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout ivBannerAds;

  /**
   * A TextView used under the iv_grant_btn id; callers can attach click listeners to it like any
   * view.
   */
  public final TextView ivGrantBtn;

  /**
   * Invoked only by bind, after all five views, including the three not stored, have been found.
   */
  private ActivityStartScreenBinding(ConstraintLayout rootView,
      FrameLayout ivBannerAds, TextView ivDrawPerTxt,
      TextView ivGrantBtn, TextView ivGuideDrawPerTxt,
      ImageView ivPermissionImg) {
    this.rootView = rootView;
    this.ivBannerAds = ivBannerAds;
    this.ivGrantBtn = ivGrantBtn;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  public static ActivityStartScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStartScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root that bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_start_screen, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStartScreenBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order is banner, draw text, grant, guide text, permission image. Only the first
    // missing id in that order is reported.
    missingId: {
      id = R.id.iv_banner_ads;
      FrameLayout ivBannerAds = (FrameLayout) rootView.findViewById(id);
      if (ivBannerAds == null) {
        break missingId;
      }

      id = R.id.iv_draw_per_txt;
      TextView ivDrawPerTxt = (TextView) rootView.findViewById(id);
      if (ivDrawPerTxt == null) {
        break missingId;
      }

      id = R.id.iv_grant_btn;
      TextView ivGrantBtn = (TextView) rootView.findViewById(id);
      if (ivGrantBtn == null) {
        break missingId;
      }

      id = R.id.iv_guide_draw_per_txt;
      TextView ivGuideDrawPerTxt = (TextView) rootView.findViewById(id);
      if (ivGuideDrawPerTxt == null) {
        break missingId;
      }

      // iv_permission_img is required even though it is not stored; a layout without it fails here
      // after the four text and banner lookups succeed.
      id = R.id.iv_permission_img;
      ImageView ivPermissionImg = (ImageView) rootView.findViewById(id);
      if (ivPermissionImg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at this point, not
      // with the missing-view message.
      return new ActivityStartScreenBinding((ConstraintLayout) rootView, ivBannerAds, ivDrawPerTxt,
          ivGrantBtn, ivGuideDrawPerTxt, ivPermissionImg);
    }
    // The numeric id is converted to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
