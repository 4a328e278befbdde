/*
 * Gives typed access to the activity_set_theme layout: a back image, a gallery image button, a
 * banner container, a SlidingTabLayout and a ViewPager. inflate creates the tree unattached, adds
 * it to a parent only on request, and calls bind on the root. bind looks up seven ids in order,
 * two of them layout containers it does not keep, and either builds the binding or throws naming
 * the first missing id.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.tablayout.SlidingTabLayout;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class ActivitySetThemeBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBackBtn;

  public final FrameLayout ivBannerAds;

  public final ImageView ivGallaryWallpaperBtn;

  /**
   * A SlidingTabLayout from the com.dueeeke.tablayout library. Linking it to the ViewPager below
   * is left to the caller; this class only stores both.
   */
  public final SlidingTabLayout tl1;

  /**
   * Found by the plain viewpager id; the cast requires the layout to use the androidx ViewPager
   * class or a subclass.
   */
  public final ViewPager viewpager;

  /**
   * Only bind calls this. iv_main_ly and iv_toolbar are checked for presence and passed in, but no
   * field holds them.
   */
  private ActivitySetThemeBinding(ConstraintLayout rootView, ImageView ivBackBtn,
      FrameLayout ivBannerAds, ImageView ivGallaryWallpaperBtn,
      ConstraintLayout ivMainLy, ConstraintLayout ivToolbar,
      SlidingTabLayout tl1, ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.ivBannerAds = ivBannerAds;
    this.ivGallaryWallpaperBtn = ivGallaryWallpaperBtn;
    this.tl1 = tl1;
    this.viewpager = viewpager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root keeps no parent-derived layout params after inflation.
   */
  public static ActivitySetThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySetThemeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root rather than the parent; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.activity_set_theme, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetThemeBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every failed lookup leaves this block, skipping the constructor call, and reaches the throw
    // with id still set to the failing id.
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

      id = R.id.iv_gallary_wallpaper_btn;
      ImageView ivGallaryWallpaperBtn = (ImageView) rootView.findViewById(id);
      if (ivGallaryWallpaperBtn == null) {
        break missingId;
      }

      id = R.id.iv_main_ly;
      ConstraintLayout ivMainLy = (ConstraintLayout) rootView.findViewById(id);
      if (ivMainLy == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      ConstraintLayout ivToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (ivToolbar == null) {
        break missingId;
      }

      // Example: if tl_1 is absent but the five earlier ids exist, id becomes R.id.tl_1 before the
      // break. The exception names tl_1, and viewpager is not looked up.
      id = R.id.tl_1;
      SlidingTabLayout tl1 = (SlidingTabLayout) rootView.findViewById(id);
      if (tl1 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all seven lookups succeed.
      return new ActivitySetThemeBinding((ConstraintLayout) rootView, ivBackBtn, ivBannerAds,
          ivGallaryWallpaperBtn, ivMainLy, ivToolbar, tl1, viewpager);
    }
    // Resolves the numeric id to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
