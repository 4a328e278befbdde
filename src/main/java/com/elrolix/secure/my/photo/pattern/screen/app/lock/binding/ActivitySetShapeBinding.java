/*
 * Gives typed access to the activity_set_shape layout, which holds a back image, a banner
 * container and a RecyclerView. The inflate overloads inflate the layout unattached, attach it to
 * a parent only if asked, and pass the root to bind. bind requires four ids, including a toolbar
 * it does not store, and throws on the first one it cannot find.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class ActivitySetShapeBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBackBtn;

  public final FrameLayout ivBannerAds;

  /**
   * The RecyclerView is bound here without an adapter or layout manager; setting those is up to
   * the caller.
   */
  public final RecyclerView ivShapeRecyclerview;

  /**
   * Reached only through bind, so ivToolbar has already been found non-null even though it is not
   * kept.
   */
  private ActivitySetShapeBinding(ConstraintLayout rootView,
      ImageView ivBackBtn, FrameLayout ivBannerAds,
      RecyclerView ivShapeRecyclerview, ConstraintLayout ivToolbar) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.ivBannerAds = ivBannerAds;
    this.ivShapeRecyclerview = ivShapeRecyclerview;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root's layout_* attributes are not applied against a
   * container.
   */
  public static ActivitySetShapeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySetShapeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_set_shape, parent, false);
    // When this is true a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetShapeBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order back, banner, recycler, toolbar. Only the first absent id is
    // reported, because the block is left at that point.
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

      id = R.id.iv_shape_recyclerview;
      RecyclerView ivShapeRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (ivShapeRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      ConstraintLayout ivToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (ivToolbar == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout here means bind accepts only trees whose root has
      // that type.
      return new ActivitySetShapeBinding((ConstraintLayout) rootView, ivBackBtn, ivBannerAds,
          ivShapeRecyclerview, ivToolbar);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
