/*
 * Wraps the bar_chart layout, whose root view is itself the chart widget, in a binding object.
 * inflate creates the layout and passes its root to bind, which casts that root and stores it as
 * both the public chartWidget and the value getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bike.donkey.core.android.widgets.BarChartWidget;

import app.R;

public final class BarChartBinding implements ViewBinding
{
 @androidx.annotation.NonNull
 public final BarChartWidget chartWidget;

 private final BarChartWidget rootView;

 /**
  * The only caller is bind, which passes the same widget as p0 and p1, so chartWidget and
  * getRoot() refer to one object.
  */
 private BarChartBinding(
         @androidx.annotation.NonNull BarChartWidget p0,
         @androidx.annotation.NonNull BarChartWidget p1
 )
 {
  this.rootView = p0;
  this.chartWidget = p1;
 }

 @androidx.annotation.NonNull
 public static BarChartBinding bind(@androidx.annotation.NonNull View rootView)
 {
  if (rootView == null) {
   throw new NullPointerException(
       "rootView");
  }

  // Throws ClassCastException if the view is not a BarChartWidget; no child lookups are made here.
  BarChartWidget barchartWidget = (BarChartWidget) rootView;
  return new BarChartBinding(barchartWidget, barchartWidget);
 }

 @androidx.annotation.NonNull
 public static BarChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater)
 {
  return inflate(inflater, null, false);
 }

 @androidx.annotation.NonNull
 public static BarChartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent)
 {
  // Passing false makes inflate return the new root instead of parent, and bind needs that root;
  // attaching is then done by hand below.
  View root = inflater.inflate(R.layout.bar_chart, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }

 @Override
 @androidx.annotation.NonNull
 public BarChartWidget getRoot()
 {
  return rootView;
 }
}
