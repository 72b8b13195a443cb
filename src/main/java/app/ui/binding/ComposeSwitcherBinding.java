/*
 * View binding for R.layout.compose_switcher. bind finds the Compose view, the two buttons and the
 * ViewSwitcher under the ConstraintLayout root and passes them to the private constructor. inflate
 * only adds optional attaching before calling bind, so every path goes through the same lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import app.R;

public final class ComposeSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialButton continueRideBtn;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final MaterialButton syveFenBtn;

  private ComposeSwitcherBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull MaterialButton continueRideBtn, @NonNull ViewSwitcher switcher, @NonNull MaterialButton syveFenBtn) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.continueRideBtn = continueRideBtn;
    this.switcher = switcher;
    this.syveFenBtn = syveFenBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters. Attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.compose_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labelled block leaves id naming the
    // first view not found, in declaration order.
    missingId: {
      id = R.id.composeView;
      // findChildViewById searches the root's descendants but not the root itself, and it returns
      // null instead of throwing.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.continueRideBtn;
      MaterialButton continueRideBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueRideBtn == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.syveFenBtn;
      MaterialButton syveFenBtn = ViewBindings.findChildViewById(rootView, id);
      if (syveFenBtn == null) {
        break missingId;
      }

      return new ComposeSwitcherBinding((ConstraintLayout) rootView, composeView, continueRideBtn, switcher, syveFenBtn);
    }
    // getResourceName gives the full package:id/name form for the error message. Example: if both
    // switcher and syveFenBtn are absent, only switcher is reported, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
