/*
 * Binds the switcher_stub layout: a ConstraintLayout root holding a ViewStub, an error label, a
 * plain View and a ViewSwitcher. inflate builds the tree and passes it to bind. bind resolves the
 * four children by id in that order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SwitcherStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the ViewStub itself. A ViewStub replaces itself in its parent when inflated and can be
   * inflated only once. After that, this field still points at the detached stub, and a later bind
   * on the same root may not find it by id.
   */
  @NonNull
  public final ViewStub buttonsPlaceholder;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final View section;

  /**
   * A ViewSwitcher holds two children and shows one at a time. The lookup's cast makes any other
   * class under this id throw ClassCastException.
   */
  @NonNull
  public final ViewSwitcher switcher;

  private SwitcherStubBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub buttonsPlaceholder, @NonNull TextView errorLabel, @NonNull View section, @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.buttonsPlaceholder = buttonsPlaceholder;
    this.errorLabel = errorLabel;
    this.section = section;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitcherStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitcherStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switcher_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitcherStubBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the id of the missing child for the
    // message below. For example, a layout without section fails before switcher is looked up.
    missingId: {
      id = R.id.buttonsPlaceholder;
      ViewStub buttonsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPlaceholder == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new SwitcherStubBinding((ConstraintLayout) rootView, buttonsPlaceholder, errorLabel, section, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
