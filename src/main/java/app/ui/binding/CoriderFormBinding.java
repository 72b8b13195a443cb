/*
 * Holds typed references to the views of the corider_form layout, so callers reach them without
 * doing their own lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each required child by id and throws a NullPointerException naming the first one that
 * is absent; otherwise it builds the holder. The fields are final and set once in the private
 * constructor, so one binding describes exactly one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;

/**
 * The co-rider form: a column of e-mail rows (one row in the layout, more added at run time), the
 * error line, and the add-another and continue buttons.
 */
public final class CoriderFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coridersLayout;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final MaterialButton addAnotherBtn;

  @NonNull
  public final MaterialButton continueBtn;

  private CoriderFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coridersLayout,
      @NonNull TextView errorLabel, @NonNull MaterialButton addAnotherBtn,
      @NonNull MaterialButton continueBtn) {
    this.rootView = rootView;
    this.coridersLayout = coridersLayout;
    this.errorLabel = errorLabel;
    this.addAnotherBtn = addAnotherBtn;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoriderFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoriderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build the root's layout
    // params from the XML, and the add is left to the step below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.corider_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoriderFormBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labelled block
    // leaves id on the view that was missing. The first absent view ends the search, and later
    // views are never looked up.
    missingId: {
      id = R.id.coridersLayout;
      LinearLayout coridersLayout = ViewBindings.findChildViewById(rootView, id);
      if (coridersLayout == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.addAnotherBtn;
      MaterialButton addAnotherBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      return new CoriderFormBinding((LinearLayout) rootView, coridersLayout, errorLabel,
          addAnotherBtn, continueBtn);
    }
    // getResourceName gives the package:type/entry name. For example, if coridersLayout is found
    // but errorLabel is not, the message ends with the errorLabel entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
