/*
 * Inflates or binds a field layout on a FrameLayout root with a label text, an editable text and
 * an image button, exposing them as final fields. The inflate overloads inflate the layout and
 * call bind. bind finds the three children in label, input, button order and throws
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageButton contactsBtn;

  /**
   * Takes label, then input, then button, which matches neither field order nor assignment order;
   * bind's call follows this list.
   */
  private InputFieldBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText,
      @NonNull EditText inputText, @NonNull ImageButton contactsBtn) {
    this.rootView = rootView;
    this.contactsBtn = contactsBtn;
    this.inputText = inputText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout parameters. The explicit
    // addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id that was not found.
    int id;
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.contactsBtn;
      ImageButton contactsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactsBtn == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after all three children are found, so a wrong root type
      // is reported as ClassCastException.
      return new InputFieldBinding((FrameLayout) rootView, labelText, inputText, contactsBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
