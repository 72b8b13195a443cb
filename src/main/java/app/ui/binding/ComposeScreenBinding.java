/*
 * Binds a screen holding a ComposeView, two text views and an included toolbar subtree, and
 * exposes them as typed fields over a ConstraintLayout root. inflate creates the layout and
 * forwards its root to bind, which resolves composeView, headerText, the include and footerText in
 * that order. The include is handed to ToolbarBackInfoAltBinding.bind before footerText is
 * checked. The first missing id stops the sequence with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoAltBinding;

import app.R;

public final class ComposeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ToolbarBackInfoAltBinding includedView;

  @NonNull
  public final TextView footerText;

  private ComposeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull TextView headerText, @NonNull ToolbarBackInfoAltBinding includedView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.headerText = headerText;
    this.includedView = includedView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout parameters; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeScreenBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id that was not found.
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.included_view;
      // The include is looked up as a plain View so the nested binding can resolve its own
      // children. A null here is reported as included_view.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      ToolbarBackInfoAltBinding binding_includedView = ToolbarBackInfoAltBinding.bind(includedView);

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all four lookups, so a root of the wrong type
      // surfaces as ClassCastException, not as a missing id.
      return new ComposeScreenBinding((ConstraintLayout) rootView, composeView, headerText,
          binding_includedView, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
