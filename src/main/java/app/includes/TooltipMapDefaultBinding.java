/*
 * Wraps a map tooltip layout, a LinearLayout with title and snippet labels, so both can be filled
 * through fields. The single-argument inflate forwards to the three-argument one, which inflates
 * the tooltip layout, optionally attaches it, and binds the new root.
 */
package app.includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.R;

public final class TooltipMapDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView snippetLabel;

  @NonNull
  public final TextView titleLabel;

  private TooltipMapDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView snippetLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.snippetLabel = snippetLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tooltip with no parent; nothing here adds it to a view hierarchy.
   */
  @NonNull
  public static TooltipMapDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipMapDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view and returning the parent. The
    // root is added by hand afterwards, so bind still gets the tooltip root.
    View root = inflater.inflate(R.layout.tooltip_map_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * snippetLabel is checked before titleLabel, so a root lacking both reports snippetLabel.
   */
  @NonNull
  public static TooltipMapDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.snippetLabel;
      TextView snippetLabel = ViewBindings.findChildViewById(rootView, id);
      if (snippetLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new TooltipMapDefaultBinding((LinearLayout) rootView, snippetLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
