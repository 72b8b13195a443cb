/*
 * Binds the frame_scroll layout, whose root is a CoordinatorLayout, to typed fields for a content
 * FrameLayout, a nested-scroll view, an empty-state text and an included toolbar layout bound
 * through ToolbarBackInfoBinding. bind checks children in a fixed order and throws naming the
 * first missing id; the root is cast only after every check passes. Its lookups match those of
 * FragmentScrollBinding except that contentFrame must be a FrameLayout here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.includes.ToolbarBackInfoBinding;

public final class FrameScrollBinding implements ViewBinding
{
 @androidx.annotation.NonNull
 public final FrameLayout contentFrame;

 /**
  * Filled from the included layout with id toolbarInclude.
  */
 @androidx.annotation.NonNull
 public final ToolbarBackInfoBinding contentInclude;

 @androidx.annotation.NonNull
 public final TextView emptyText;

 @androidx.annotation.NonNull
 public final NestedScrollView scrollView;

 private final CoordinatorLayout rootView;

 private FrameScrollBinding(
         @androidx.annotation.NonNull CoordinatorLayout p0,
         @androidx.annotation.NonNull FrameLayout p1,
         @androidx.annotation.NonNull ToolbarBackInfoBinding p2,
         @androidx.annotation.NonNull NestedScrollView p3,
         @androidx.annotation.NonNull TextView p4
 )
 {
  // Fields are assigned by parameter position, matching the argument order used in bind.
  this.rootView = p0;
  this.contentFrame = p1;
  this.contentInclude = p2;
  this.scrollView = p3;
  this.emptyText = p4;
 }

 @androidx.annotation.NonNull
 public static FrameScrollBinding bind(@androidx.annotation.NonNull View rootView)
 {
  int id;
  missingId: {
   id = R.id.contentFrame;
   // A contentFrame view of another type fails with ClassCastException on this assignment, not
   // with the missing-id message.
   FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
   if (contentFrame == null) {
    break missingId;
   }

   id = R.id.toolbarInclude;
   View contentInclude = ViewBindings.findChildViewById(rootView, id);
   if (contentInclude == null) {
    break missingId;
   }
   // Binding the include happens before scrollView is checked, so its exceptions propagate first.
   ToolbarBackInfoBinding binding_contentInclude = ToolbarBackInfoBinding.bind(contentInclude);

   id = R.id.scrollView;
   NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
   if (scrollView == null) {
    break missingId;
   }

   id = R.id.emptyText;
   TextView emptyText = ViewBindings.findChildViewById(rootView, id);
   if (emptyText == null) {
    break missingId;
   }

   // Throws ClassCastException if the root is not a CoordinatorLayout; reached only when all
   // lookups succeed.
   return new FrameScrollBinding((CoordinatorLayout) rootView, contentFrame,
       binding_contentInclude, scrollView, emptyText);
  }
  // id holds the id of the lookup that broke out, so the message names that view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @androidx.annotation.NonNull
 public static FrameScrollBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater)
 {
  return inflate(inflater, null, false);
 }

 @androidx.annotation.NonNull
 public static FrameScrollBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent)
 {
  // Attach is false so inflate returns the root for bind; with true it would return parent.
  View root = inflater.inflate(R.layout.frame_scroll, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }

 @Override
 @androidx.annotation.NonNull
 public CoordinatorLayout getRoot()
 {
  return rootView;
 }
}
