/*
 * Holds typed references to the toolbar and label inside an AppBarLayout root, resolved once so
 * callers skip repeated id lookups. Only bind is offered, so the caller supplies a view that
 * already exists.
 */
package app.includes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.R;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final Toolbar toolbar;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull TextView label,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.label = label;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up bar and then label among the children of rootView; rootView itself is not searched.
   * On success, rootView must be an AppBarLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      // The bar id is stored in the toolbar field, so a missing toolbar is reported under the name
      // bar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new AppBarBinding((AppBarLayout) rootView, label, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
