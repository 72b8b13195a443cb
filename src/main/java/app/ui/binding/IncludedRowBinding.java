/*
 * Binds a LinearLayout-rooted row that contains two TextViews and an included sub-layout. bind
 * first resolves the included layout into its own IncludedInfoBinding, then finds the two text
 * views, and returns the holder only when all three are present. inflate builds the layout and
 * routes its root through the same bind path.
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

public final class IncludedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a nested binding, built in bind from the child view found under its id; reach
   * the included views through it.
   */
  @NonNull
  public final IncludedInfoBinding dashboardLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private IncludedRowBinding(@NonNull LinearLayout rootView,
      @NonNull IncludedInfoBinding dashboardLayout, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.dashboardLayout = dashboardLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent only informs the root's layout params.
    View root = inflater.inflate(2131558575, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is looked up first, so if it is absent the exception names it even if
      // the text views are also absent.
      id = 2131362179;
      View dashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLayout == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so it is created even when one of
      // those then fails and the whole call throws.
      IncludedInfoBinding binding_includedRow = IncludedInfoBinding.bind(dashboardLayout);

      id = 2131362341;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363342;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new IncludedRowBinding((LinearLayout) rootView, binding_includedRow, titleText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
