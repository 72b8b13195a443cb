/*
 * Binds the five labels of a plan card whose root is a FrameLayout, so callers can set them
 * through fields. There is no inflate method, so the caller must pass bind a view tree that
 * already exists. bind resolves the labels by id in a fixed order and fails on the first one that
 * is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.HTMLTextView;

import app.R;

/** The plan card of the plan detail screen (planInfo): name, description, and the price with its interval. */
public final class PlanInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * nameLabel and descriptionLabel are typed as HTMLTextView. The lookup cast therefore throws
   * ClassCastException if either id holds a plain TextView.
   */
  @NonNull
  public final HTMLTextView nameLabel;

  @NonNull
  public final HTMLTextView descriptionLabel;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView intervalLabel;

  private PlanInfoBinding(@NonNull FrameLayout rootView, @NonNull HTMLTextView nameLabel,
      @NonNull HTMLTextView descriptionLabel, @NonNull TextView fromLabel,
      @NonNull TextView priceLabel, @NonNull TextView intervalLabel) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
    this.descriptionLabel = descriptionLabel;
    this.fromLabel = fromLabel;
    this.priceLabel = priceLabel;
    this.intervalLabel = intervalLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so a break after a null result lets the code below
    // name the first missing label. For example, if priceLabel is absent, the lookup for
    // intervalLabel never runs.
    missingId: {
      id = R.id.nameLabel;
      HTMLTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      HTMLTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.intervalLabel;
      TextView intervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (intervalLabel == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root itself to be a
      // FrameLayout.
      return new PlanInfoBinding((FrameLayout) rootView, nameLabel, descriptionLabel, fromLabel,
          priceLabel, intervalLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
