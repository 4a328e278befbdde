/*
 * Binds the activity_dmca layout the same way. inflate creates the tree, and bind requires the
 * back button, web view, Lottie animation view and toolbar ids to exist before the constructor
 * runs. The constructor keeps each of these as a field except the toolbar, which only has to be
 * present.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class ActivityDmcaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final WebView dmcaWebView;

  @NonNull
  public final LottieAnimationView downloadingAnimation;

  /**
   * toolbar is received but not stored, so it stays reachable only by searching from getRoot().
   */
  private ActivityDmcaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull WebView dmcaWebView, @NonNull LottieAnimationView downloadingAnimation,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dmcaWebView = dmcaWebView;
    this.downloadingAnimation = downloadingAnimation;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmcaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps root as the layout's own top view; attaching to parent, when requested,
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_dmca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmcaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Ids are checked in the order back button, web view, animation, toolbar, and the first one
    // missing is the one reported.
    missingId: {
      id = R.id.iv_back_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_dmca_webview;
      WebView dmcaWebView = rootView.findViewById(id);
      if (dmcaWebView == null) {
        break missingId;
      }

      id = R.id.iv_downloading;
      LottieAnimationView downloadingAnimation = rootView.findViewById(id);
      if (downloadingAnimation == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityDmcaBinding((ConstraintLayout) rootView, backButton, dmcaWebView,
          downloadingAnimation, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
