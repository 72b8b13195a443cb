/*
 * Gives typed access to the views of R.layout.input_form. inflate creates the layout and passes
 * its LinearLayout root to bind. bind looks up nine required children in a fixed order and returns
 * them with the root, or throws naming the first missing id. The inputs come as three pairs of
 * TextInputEditText and TextInputContainer fields, plus a label, a footer text and a
 * MaterialButton. All fields are final, so one binding matches one inflated view tree for its
 * whole lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bike.donkey.core.android.widgets.TextInputContainer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputContainer firstInputContainer;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputContainer secondInputContainer;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputContainer thirdInputContainer;

  @NonNull
  public final TextView footerText;

  private InputFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton submitButton,
      @NonNull TextInputEditText firstInput, @NonNull TextInputContainer firstInputContainer,
      @NonNull TextView firstLabel, @NonNull TextInputEditText secondInput,
      @NonNull TextInputContainer secondInputContainer, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputContainer thirdInputContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.firstInputContainer = firstInputContainer;
    this.firstLabel = firstLabel;
    this.secondInput = secondInput;
    this.secondInputContainer = secondInputContainer;
    this.thirdInput = thirdInput;
    this.thirdInputContainer = thirdInputContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout root rather than parent.
    // When attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups start with submitButton, so if both it and firstInput are missing, the message names
    // submitButton only.
    missingId: {
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.firstInputContainer;
      // Each input and its container are looked up on their own by id. bind does not check that
      // one sits inside the other.
      TextInputContainer firstInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstInputContainer == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.secondInputContainer;
      TextInputContainer secondInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondInputContainer == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.thirdInputContainer;
      TextInputContainer thirdInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputContainer == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a LinearLayout but has all nine children yields
      // ClassCastException rather than the missing-view message.
      return new InputFormBinding((LinearLayout) rootView, submitButton, firstInput,
          firstInputContainer, firstLabel, secondInput, secondInputContainer, thirdInput,
          thirdInputContainer, footerText);
    }
    // The int id of the failed lookup is turned back into its resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
