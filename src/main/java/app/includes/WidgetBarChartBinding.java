/*
 * Binds a bar chart widget made of a column list, two axis bars, their labels and a corner view.
 * inflate adds the layout's content directly to a caller-supplied parent and then binds that
 * parent itself. As a result, getRoot returns the parent and not a new view.
 */
package app.includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.R;

public final class WidgetBarChartBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView columns;

  @NonNull
  public final View corner;

  @NonNull
  public final TextView xAxisLabel;

  @NonNull
  public final View xBar;

  @NonNull
  public final TextView yAxisLabel;

  @NonNull
  public final View yBar;

  private WidgetBarChartBinding(@NonNull View rootView, @NonNull RecyclerView columns,
      @NonNull View corner, @NonNull TextView xAxisLabel, @NonNull View xBar,
      @NonNull TextView yAxisLabel, @NonNull View yBar) {
    this.rootView = rootView;
    this.columns = columns;
    this.corner = corner;
    this.xAxisLabel = xAxisLabel;
    this.xBar = xBar;
    this.yAxisLabel = yAxisLabel;
    this.yBar = yBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check runs despite the annotation, since annotations are not enforced at run
   * time. A null parent fails here with the message parent, before any inflation.
   */
  @NonNull
  public static WidgetBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the chart views become children
    // of parent, and parent is what bind searches.
    inflater.inflate(R.layout.widget_bar_chart, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBarChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups walk the parent's children in order. If an earlier child already holds an id such
      // as columns, that earlier view is returned instead.
      id = R.id.columns;
      RecyclerView columns = ViewBindings.findChildViewById(rootView, id);
      if (columns == null) {
        break missingId;
      }

      id = R.id.corner;
      View corner = ViewBindings.findChildViewById(rootView, id);
      if (corner == null) {
        break missingId;
      }

      id = R.id.xAxisLabel;
      TextView xAxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (xAxisLabel == null) {
        break missingId;
      }

      id = R.id.xBar;
      View xBar = ViewBindings.findChildViewById(rootView, id);
      if (xBar == null) {
        break missingId;
      }

      id = R.id.yAxisLabel;
      TextView yAxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (yAxisLabel == null) {
        break missingId;
      }

      id = R.id.yBar;
      View yBar = ViewBindings.findChildViewById(rootView, id);
      if (yBar == null) {
        break missingId;
      }

      return new WidgetBarChartBinding(rootView, columns, corner, xAxisLabel, xBar, yAxisLabel,
          yBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
