/*
 * Binds the fragment_scroll layout, whose root is a CoordinatorLayout, to typed fields for a
 * fragment container, a nested-scroll view, an empty-state text and an included toolbar layout.
 * bind looks up children by id in order and throws with the name of the first id it cannot find.
 * The included toolbar is bound through ToolbarBackInfoBinding as soon as it is found. Two fields
 * take views whose ids differ from the field names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoBinding;

import app.R;

public final class FragmentScrollBinding implements ViewBinding
{
 @androidx.annotation.NonNull
 public final ToolbarBackInfoBinding contentInclude;

 @androidx.annotation.NonNull
 public final TextView emptyText;

 /**
  * Filled from the view with id contentFrame, which here must be a FragmentContainerView.
  */
 @androidx.annotation.NonNull
 public final FragmentContainerView fragmentContainer;

 @androidx.annotation.NonNull
 public final NestedScrollView scrollView;

 /**
  * Cast from the view bind received only when all four lookups have succeeded.
  */
 private final CoordinatorLayout rootView;

 private FragmentScrollBinding(
         @androidx.annotation.NonNull CoordinatorLayout p0,
         @androidx.annotation.NonNull FragmentContainerView p1,
         @androidx.annotation.NonNull ToolbarBackInfoBinding p2,
         @androidx.annotation.NonNull NestedScrollView p3,
         @androidx.annotation.NonNull TextView p4
 )
 {
  this.rootView = p0;
  this.fragmentContainer = p1;
  this.contentInclude = p2;
  this.scrollView = p3;
  this.emptyText = p4;
 }

 @androidx.annotation.NonNull
 public static FragmentScrollBinding bind(@androidx.annotation.NonNull View rootView)
 {
  int id;
  missingId: {
   // A view with this id that is not a FragmentContainerView fails with ClassCastException on this
   // assignment rather than with the missing-view message.
   id = R.id.contentFrame;
   FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
   if (fragmentContainer == null) {
    break missingId;
   }

   id = R.id.toolbarInclude;
   // The include is found by id toolbarInclude and stored in the contentInclude field.
   View contentInclude = ViewBindings.findChildViewById(rootView, id);
   if (contentInclude == null) {
    break missingId;
   }
   // Called before scrollView and emptyText are checked, so any exception it throws comes first.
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

   // The root cast happens last; a root that is not a CoordinatorLayout fails here with
   // ClassCastException.
   return new FragmentScrollBinding((CoordinatorLayout) rootView, fragmentContainer,
       binding_contentInclude, scrollView, emptyText);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @androidx.annotation.NonNull
 public static FragmentScrollBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater)
 {
  return inflate(inflater, null, false);
 }

 @androidx.annotation.NonNull
 public static FragmentScrollBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent)
 {
  // Attach is false so the returned view is the inflated root; attaching, if asked for, happens
  // below and needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_scroll, parent, false);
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
