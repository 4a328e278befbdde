/*
 * Binds the activity_main layout. bind insists that iv_splash_icon and iv_text_animation both
 * exist, yet the object it returns exposes only the root through getRoot.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class ActivityMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * splashIcon and textAnimation are received but never stored; their sole role is the presence
   * check in bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView splashIcon,
      @NonNull LottieAnimationView textAnimation) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false and adding the view afterwards keeps bind working on the layout
    // root rather than on parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_splash_icon;
      ImageView splashIcon = rootView.findViewById(id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.iv_text_animation;
      LottieAnimationView textAnimation = rootView.findViewById(id);
      if (textAnimation == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, splashIcon, textAnimation);
    }
    // id holds whichever of the two lookups failed, so the message names iv_splash_icon if both
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
