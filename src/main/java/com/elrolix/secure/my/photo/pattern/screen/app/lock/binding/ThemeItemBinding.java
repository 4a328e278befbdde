/*
 * Binds one theme item layout: a ConstraintLayout root with a download button image and a theme
 * preview image. inflate builds the item and hands it to bind. bind looks up the button first and
 * then the preview image, constructing the binding only when both exist and otherwise throwing
 * with the missing view's name.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class ThemeItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownloadBtn;

  @NonNull
  public final ImageView ivThemeImage;

  private ThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownloadBtn,
      @NonNull ImageView ivThemeImage) {
    this.rootView = rootView;
    this.ivDownloadBtn = ivDownloadBtn;
    this.ivThemeImage = ivThemeImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.theme_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_download_btn is found but iv_theme_image is not, id was advanced to
    // R.id.iv_theme_image before the failing lookup, so that name goes into the exception.
    missingId: {
      id = R.id.iv_download_btn;
      ImageView ivDownloadBtn = rootView.findViewById(id);
      if (ivDownloadBtn == null) {
        break missingId;
      }

      id = R.id.iv_theme_image;
      ImageView ivThemeImage = rootView.findViewById(id);
      if (ivThemeImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ThemeItemBinding((ConstraintLayout) rootView, ivDownloadBtn, ivThemeImage);
    }
    // Reached only by a break; the id's resource name is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
