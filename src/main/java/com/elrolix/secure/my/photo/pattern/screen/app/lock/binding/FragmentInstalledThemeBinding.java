/*
 * Gives typed access to the fragment_installed_theme layout, whose root is a FrameLayout holding a
 * RecyclerView and an ImageView. The single inflate method inflates unattached, attaches to the
 * parent on request, and calls bind, which requires both ids.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class FragmentInstalledThemeBinding {
  private final FrameLayout rootView;

  public final RecyclerView ivInstalledRecyclerview;

  public final ImageView ivNoImage;

  /**
   * Only bind calls this, so both stored views are non-null.
   */
  private FragmentInstalledThemeBinding(FrameLayout rootView,
      RecyclerView ivInstalledRecyclerview, ImageView ivNoImage) {
    this.rootView = rootView;
    this.ivInstalledRecyclerview = ivInstalledRecyclerview;
    this.ivNoImage = ivNoImage;
  }

  /**
   * Unlike the activity bindings, the root here is typed as FrameLayout, matching the cast in
   * bind.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, so callers always supply the parent and the attach flag.
   */
  public static FragmentInstalledThemeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the FrameLayout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_installed_theme, parent, false);
    // When this is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInstalledThemeBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The recycler is checked before the image, so if both are missing only
    // iv_installed_recyclerview is reported.
    missingId: {
      id = R.id.iv_installed_recyclerview;
      RecyclerView ivInstalledRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (ivInstalledRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_no_image;
      ImageView ivNoImage = (ImageView) rootView.findViewById(id);
      if (ivNoImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast after both lookups
      // succeed.
      return new FragmentInstalledThemeBinding((FrameLayout) rootView, ivInstalledRecyclerview,
          ivNoImage);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
