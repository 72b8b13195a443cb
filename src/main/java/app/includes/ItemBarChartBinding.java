/*
 * Wraps one bar chart item layout behind typed fields: a ConstraintLayout holding a column frame,
 * its label, a divider and the divider's label. Callers either go through inflate, which binds the
 * new root, or pass an existing root straight to bind. Either way, all four children must be
 * present.
 */
package app.includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.R;

public final class ItemBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout column;

  @NonNull
  public final TextView columnLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dividerLabel;

  private ItemBarChartBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout column,
      @NonNull TextView columnLabel, @NonNull View divider, @NonNull TextView dividerLabel) {
    this.rootView = rootView;
    this.column = column;
    this.columnLabel = columnLabel;
    this.divider = divider;
    this.dividerLabel = dividerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that bind always receives the layout's own root rather
   * than the parent, and attaching is then done by hand. parent may be null only when
   * attachToParent is false, since addView is then called on it.
   */
  @NonNull
  public static ItemBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks column, columnLabel, divider and dividerLabel in that order and reports only the first
   * one missing. For example, if both divider and dividerLabel are absent, the exception names
   * divider.
   */
  @NonNull
  public static ItemBarChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.column;
      FrameLayout column = ViewBindings.findChildViewById(rootView, id);
      if (column == null) {
        break missingId;
      }

      id = R.id.columnLabel;
      TextView columnLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerLabel;
      TextView dividerLabel = ViewBindings.findChildViewById(rootView, id);
      if (dividerLabel == null) {
        break missingId;
      }

      return new ItemBarChartBinding((ConstraintLayout) rootView, column, columnLabel, divider,
          dividerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
