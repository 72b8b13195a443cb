/*
 * Binds the verification_flipper layout: a ConstraintLayout root with a ViewFlipper, a
 * VerificationFormWidget, a MaterialButton, four TextViews and a plain View. inflate creates the
 * tree and passes it to bind. bind looks up the eight children by id in a fixed order and throws
 * on the first one missing. The resulting object only holds these references; which child the
 * flipper shows is left to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bike.donkey.core.android.widgets.VerificationFormWidget;
import com.google.android.material.button.MaterialButton;

import app.R;

public final class VerificationFlipperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ViewFlipper shows one child at a time. The shown child is chosen by index with
   * setDisplayedChild or stepped with showNext and showPrevious.
   */
  @NonNull
  public final ViewFlipper flipper;

  /**
   * Typed as VerificationFormWidget, so the lookup cast fails with ClassCastException if the
   * layout puts another view class under this id.
   */
  @NonNull
  public final VerificationFormWidget form;

  @NonNull
  public final MaterialButton goToInboxBtn;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView resendCodeLabel;

  @NonNull
  public final TextView resendEmailLabel;

  /**
   * Only this view's presence is checked; any view class passes.
   */
  @NonNull
  public final View section;

  @NonNull
  public final TextView title;

  private VerificationFlipperBinding(@NonNull ConstraintLayout rootView, @NonNull ViewFlipper flipper, @NonNull VerificationFormWidget form, @NonNull MaterialButton goToInboxBtn, @NonNull TextView messageLabel, @NonNull TextView resendCodeLabel, @NonNull TextView resendEmailLabel, @NonNull View section, @NonNull TextView title) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.form = form;
    this.goToInboxBtn = goToInboxBtn;
    this.messageLabel = messageLabel;
    this.resendCodeLabel = resendCodeLabel;
    this.resendEmailLabel = resendEmailLabel;
    this.section = section;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root. If attachToParent is true and parent is
    // null, the call ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.verification_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationFlipperBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error names. The first null result breaks out with id
    // still set to its id, so a missing form is reported even if title is missing too.
    missingId: {
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.form;
      VerificationFormWidget form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.goToInboxBtn;
      MaterialButton goToInboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToInboxBtn == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.resendCodeLabel;
      TextView resendCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeLabel == null) {
        break missingId;
      }

      id = R.id.resendEmailLabel;
      TextView resendEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailLabel == null) {
        break missingId;
      }

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new VerificationFlipperBinding((ConstraintLayout) rootView, flipper, form, goToInboxBtn, messageLabel, resendCodeLabel, resendEmailLabel, section, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
