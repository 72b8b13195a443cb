/*
 * Gives typed access to a form screen built on a coordinator root: a view flipper, two text inputs
 * each with its container, a scroll view, a submit button, a text view and an included toolbar
 * subtree. The inflate overloads create the layout and pass its root to bind. bind looks up nine
 * children in a fixed order, delegates the included subtree to ToolbarBackInfoAltBinding.bind, and
 * constructs the instance only when every lookup succeeded. The first id that resolves to no view
 * is reported through a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoAltBinding;

import bike.donkey.core.android.widgets.TextInputContainer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

public final class CheckoutFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputContainer inputContainer;

  @NonNull
  public final ToolbarBackInfoAltBinding includedView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Holds the view whose id is footerText; the field name and the id differ.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText secondTextInput;

  @NonNull
  public final TextInputContainer secondInputContainer;

  private CheckoutFormBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewFlipper flipper,
      @NonNull TextInputEditText textInput, @NonNull TextInputContainer inputContainer,
      @NonNull ToolbarBackInfoAltBinding includedView, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton submitButton, @NonNull TextView titleText,
      @NonNull TextInputEditText secondTextInput,
      @NonNull TextInputContainer secondInputContainer) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.textInput = textInput;
    this.inputContainer = inputContainer;
    this.includedView = includedView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.secondTextInput = secondTextInput;
    this.secondInputContainer = secondInputContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only informs layout parameters. The view is attached below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutFormBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id that was not found.
    int id;
    missingId: {
      id = R.id.flipper;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // for any id that is not present.
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      TextInputContainer inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.included_view;
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // The included subtree becomes its own binding. It is bound in the middle of the sequence,
      // so anything it throws surfaces before scrollView and the later ids are checked.
      ToolbarBackInfoAltBinding binding_includedView = ToolbarBackInfoAltBinding.bind(includedView);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.secondTextInput;
      TextInputEditText secondTextInput = ViewBindings.findChildViewById(rootView, id);
      if (secondTextInput == null) {
        break missingId;
      }

      id = R.id.secondInputContainer;
      TextInputContainer secondInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondInputContainer == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs after every id was found, so a root of another type raises
      // ClassCastException rather than the missing-view exception.
      return new CheckoutFormBinding((CoordinatorLayout) rootView, flipper, textInput,
          inputContainer, binding_includedView, scrollView, submitButton, titleText, secondTextInput,
          secondInputContainer);
    }
    // Reached only by breaking out of the block. id then holds the last id tried, for instance
    // secondTextInput when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
