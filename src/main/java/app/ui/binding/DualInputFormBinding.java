/*
 * Binds the dual_input_form layout: two text fields, each in its own container, an error label, a
 * forgot-password label, a login button and a section view. inflate inflates the layout and hands
 * the root to bind. bind performs eight lookups in a fixed order and builds the holder only when
 * all of them succeed. Each field is final and non-null in any instance that bind returns, so
 * callers can use them without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bike.donkey.core.android.widgets.TextInputContainer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

public final class DualInputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextInputContainer firstInputContainer;

  @NonNull
  public final TextView forgotPasswordLabel;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputContainer secondInputContainer;

  /**
   * Typed as plain View, so only View methods are reachable through this field, and bind accepts a
   * widget of any class under this id.
   */
  @NonNull
  public final View section;

  private DualInputFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText emailField, @NonNull TextView errorLabel, @NonNull TextInputContainer firstInputContainer, @NonNull TextView forgotPasswordLabel, @NonNull MaterialButton loginBtn, @NonNull TextInputEditText passwordField, @NonNull TextInputContainer secondInputContainer, @NonNull View section) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.errorLabel = errorLabel;
    this.firstInputContainer = firstInputContainer;
    this.forgotPasswordLabel = forgotPasswordLabel;
    this.loginBtn = loginBtn;
    this.passwordField = passwordField;
    this.secondInputContainer = secondInputContainer;
    this.section = section;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dual_input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualInputFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order of the checks below, and the first failure decides the
      // message. For example, with both emailField and passwordField absent, the error names
      // emailField.
      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.firstInputContainer;
      // The generic result is cast to TextInputContainer at this assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking to the missing-id path.
      TextInputContainer firstInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstInputContainer == null) {
        break missingId;
      }

      id = R.id.forgotPasswordLabel;
      TextView forgotPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLabel == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.secondInputContainer;
      TextInputContainer secondInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondInputContainer == null) {
        break missingId;
      }

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      // emailField and passwordField share a type, and so do the two containers. The compiler
      // would not catch either pair swapped, so keep each argument in its parameter slot.
      return new DualInputFormBinding((ConstraintLayout) rootView, emailField, errorLabel, firstInputContainer, forgotPasswordLabel, loginBtn, passwordField, secondInputContainer, section);
    }
    // Reached only through a break, with id holding the failed lookup's id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
