/*
 * Binds a loading screen whose CoordinatorLayout root holds a ProgressBar, exposing both. Callers
 * inflate through either overload or pass an existing root to bind. bind finds the bar by id and
 * fails with the id's resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView: bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Fields are matched by parameter name, not position; rootLayout comes second here, although its
   * field is declared last.
   */
  private ProgressScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result the layout's own root; attaching with true
    // would return the parent instead.
    View root = inflater.inflate(2131558834, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // The cast happens before the lookup, so a non-CoordinatorLayout root throws
      // ClassCastException even when the bar exists.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = 2131362935;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both root-typed arguments are the same object, so getRoot and rootLayout return one view.
      return new ProgressScreenBinding((CoordinatorLayout) rootView, rootLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
