/*
 * bind resolves the header include and six views under the CoordinatorLayout root in a fixed
 * order, then builds the binding through the private constructor; inflate only inflates and
 * optionally attaches before calling bind. The header becomes a nested ToolbarBackInfoBinding, so
 * its views are reached through includedBinding. Some fields have names that differ from their
 * IDs: includedBinding is R.id.header, scrollView is R.id.scroll and title is R.id.titleLabel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoBinding;
import bike.donkey.core.android.animation.AnimationWidget;
import bike.donkey.core.android.widgets.DisabledTextInput;
import bike.donkey.core.android.widgets.HTMLTextView;
import com.google.android.material.button.MaterialButton;

import app.R;

/** The free ride screen: header bar, scrolling animation, title, description and code field, and the main button. */
public final class CoordinatorSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBackInfoBinding includedBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AnimationWidget animationView;

  @NonNull
  public final TextView title;

  @NonNull
  public final HTMLTextView descriptionLabel;

  @NonNull
  public final DisabledTextInput codeField;

  @NonNull
  public final MaterialButton mainBtn;

  private CoordinatorSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBackInfoBinding includedBinding, @NonNull NestedScrollView scrollView,
      @NonNull AnimationWidget animationView, @NonNull TextView title,
      @NonNull HTMLTextView descriptionLabel, @NonNull DisabledTextInput codeField,
      @NonNull MaterialButton mainBtn) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.scrollView = scrollView;
    this.animationView = animationView;
    this.title = title;
    this.descriptionLabel = descriptionLabel;
    this.codeField = codeField;
    this.mainBtn = mainBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters during inflation. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.coordinator_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a view is absent the break leaves id pointing at it,
    // and the code after this block reports that ID.
    missingId: {
      id = R.id.header;
      // The include is found as a plain View and is typed only once it is bound.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // ToolbarBackInfoBinding.bind checks the header's own children. Anything it throws
      // propagates from here rather than through the missingId path.
      ToolbarBackInfoBinding binding_includedBinding = ToolbarBackInfoBinding.bind(includedBinding);

      id = R.id.scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.animationView;
      // findChildViewById looks only below the root and returns null, not an exception, when
      // nothing matches.
      AnimationWidget animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      HTMLTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.codeField;
      DisabledTextInput codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      MaterialButton mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout; any other root throws
      // ClassCastException.
      return new CoordinatorSheetBinding((CoordinatorLayout) rootView, binding_includedBinding,
          scrollView, animationView, title, descriptionLabel, codeField, mainBtn);
    }
    // Lookups run header, scroll, animationView, titleLabel, descriptionLabel, codeField, mainBtn
    // in that order. So if codeField and mainBtn are both absent, the message names only
    // codeField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
