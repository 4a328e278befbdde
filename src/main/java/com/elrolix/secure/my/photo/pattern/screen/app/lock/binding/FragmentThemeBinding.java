/*
 * Wraps the views of the theme fragment layout in one object so callers reach them as typed fields
 * instead of repeated lookups. inflate builds the layout and hands its root to bind. bind finds
 * each required view by id under that root and throws if any is absent; only when all are found
 * does it call the private constructor. The root must be a FrameLayout, and four child views are
 * kept alongside it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class FragmentThemeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ivDownloadLy;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final ImageView ivNoInternetImage;

  @NonNull
  public final RecyclerView ivThemeRecyclerview;

  /**
   * Receives six found views but stores only four as fields; the download text and downloading
   * animation are checked by bind and passed in, yet are reachable afterwards only through the
   * root.
   */
  private FragmentThemeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout ivDownloadLy, @NonNull TextView ivDownloadText,
      @NonNull LottieAnimationView ivDownloading, @NonNull LottieAnimationView ivLoading,
      @NonNull ImageView ivNoInternetImage, @NonNull RecyclerView ivThemeRecyclerview) {
    this.rootView = rootView;
    this.ivDownloadLy = ivDownloadLy;
    this.ivLoading = ivLoading;
    this.ivNoInternetImage = ivNoInternetImage;
    this.ivThemeRecyclerview = ivThemeRecyclerview;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching;
    // attachment, when requested, happens on the next lines, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view.
    // For example, if iv_loading is absent, the three earlier lookups succeed and the exception
    // names iv_loading.
    missingId: {
      id = R.id.iv_download_ly;
      ConstraintLayout ivDownloadLy = rootView.findViewById(id);
      if (ivDownloadLy == null) {
        break missingId;
      }

      id = R.id.iv_download_text;
      TextView ivDownloadText = rootView.findViewById(id);
      if (ivDownloadText == null) {
        break missingId;
      }

      id = R.id.iv_downloading;
      LottieAnimationView ivDownloading = rootView.findViewById(id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      LottieAnimationView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_no_internet_image;
      ImageView ivNoInternetImage = rootView.findViewById(id);
      if (ivNoInternetImage == null) {
        break missingId;
      }

      id = R.id.iv_theme_recyclerview;
      RecyclerView ivThemeRecyclerview = rootView.findViewById(id);
      if (ivThemeRecyclerview == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentThemeBinding((FrameLayout) rootView, ivDownloadLy, ivDownloadText,
          ivDownloading, ivLoading, ivNoInternetImage, ivThemeRecyclerview);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
