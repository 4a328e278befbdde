/*
 * Binds the security-question dialog layout, exposing a MaterialButton, a Spinner and an EditText
 * under a ConstraintLayout root. inflate creates the layout and delegates to bind. bind requires
 * five views by id, including two heading text views, before constructing the binding, and throws
 * naming the first one it cannot find.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

public final class SecurityQuestionDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnsecurity;

  @NonNull
  public final Spinner spinnersecurityoption;

  @NonNull
  public final EditText txtanswer;

  /**
   * The two heading views are checked by bind and passed here but not kept as fields, so only the
   * button, spinner and answer field are exposed.
   */
  private SecurityQuestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnsecurity, @NonNull TextView lblheading,
      @NonNull TextView lblsubheading, @NonNull Spinner spinnersecurityoption,
      @NonNull EditText txtanswer) {
    this.rootView = rootView;
    this.btnsecurity = btnsecurity;
    this.spinnersecurityoption = spinnersecurityoption;
    this.txtanswer = txtanswer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true or
    // addView fails.
    View root = inflater.inflate(R.layout.sequrity_question_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQuestionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order button, heading, subheading, spinner, answer field, and id tracks
    // the current one. If both lblsubheading and txtanswer are missing, the break happens at
    // lblsubheading and only that name is reported.
    missingId: {
      id = R.id.btnsecurity;
      MaterialButton btnsecurity = rootView.findViewById(id);
      if (btnsecurity == null) {
        break missingId;
      }

      id = R.id.lblheading;
      TextView lblheading = rootView.findViewById(id);
      if (lblheading == null) {
        break missingId;
      }

      id = R.id.lblsubheading;
      TextView lblsubheading = rootView.findViewById(id);
      if (lblsubheading == null) {
        break missingId;
      }

      id = R.id.spinnersecurityoption;
      Spinner spinnersecurityoption = rootView.findViewById(id);
      if (spinnersecurityoption == null) {
        break missingId;
      }

      id = R.id.txtanswer;
      EditText txtanswer = rootView.findViewById(id);
      if (txtanswer == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new SecurityQuestionDialogBinding((ConstraintLayout) rootView, btnsecurity, lblheading,
          lblsubheading, spinnersecurityoption, txtanswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
