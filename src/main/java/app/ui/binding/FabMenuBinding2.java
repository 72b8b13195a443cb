/*
 * Binds the fab_menu layout, whose root is a CoordinatorLayout, to typed fields: a floating action
 * menu, a fragment container, and two nested bindings for included toolbar and bottom-panel
 * layouts. bind first casts the root and then finds each child by id in order. Each include is
 * handed to its own binding's bind right after it is found, before the next lookup, so any
 * exception from an included binding surfaces before the later views are checked. The first
 * missing id ends the search and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.AppBarBinding;

import bike.donkey.core.android.widgets.FloatingActionMenuWidget;

import app.R;

public final class FabMenuBinding2 implements ViewBinding
{
 @androidx.annotation.NonNull
 public final MainPanelBinding bottomInclude;

 @androidx.annotation.NonNull
 public final CoordinatorLayout contentLayout;

 @androidx.annotation.NonNull
 public final FloatingActionMenuWidget fabMenu;

 @androidx.annotation.NonNull
 public final FragmentContainerView fragmentContainer;

 @androidx.annotation.NonNull
 public final AppBarBinding toolbarInclude;

 /**
  * Holds the same CoordinatorLayout object as contentLayout, since bind passes the cast root for
  * both.
  */
 private final CoordinatorLayout rootView;

 /**
  * bind supplies arguments in exactly this order; swapping the two CoordinatorLayout parameters
  * would compile but mean nothing, since both receive the root.
  */
 private FabMenuBinding2(
         @androidx.annotation.NonNull CoordinatorLayout p0,
         @androidx.annotation.NonNull CoordinatorLayout p1,
         @androidx.annotation.NonNull AppBarBinding p2,
         @androidx.annotation.NonNull FloatingActionMenuWidget p3,
         @androidx.annotation.NonNull FragmentContainerView p4,
         @androidx.annotation.NonNull MainPanelBinding p5
 )
 {
  this.rootView = p0;
  this.contentLayout = p1;
  this.toolbarInclude = p2;
  this.fabMenu = p3;
  this.fragmentContainer = p4;
  this.bottomInclude = p5;
 }

 @androidx.annotation.NonNull
 public static FabMenuBinding2 bind(@androidx.annotation.NonNull View rootView)
 {
  int id;
  missingId: {
   // The cast comes before any lookup, so a root of the wrong type fails at once with
   // ClassCastException.
   CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

   id = R.id.toolbarInclude;
   View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
   if (toolbarInclude == null) {
    break missingId;
   }
   // Runs before the fabMenu lookup, so anything this call throws propagates before the remaining
   // views are checked.
   AppBarBinding binding_toolbarInclude = AppBarBinding.bind(toolbarInclude);

   id = R.id.fabMenu;
   FloatingActionMenuWidget fabMenu = ViewBindings.findChildViewById(rootView, id);
   if (fabMenu == null) {
    break missingId;
   }

   id = R.id.fragmentContainer;
   FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
   if (fragmentContainer == null) {
    break missingId;
   }

   id = R.id.bottomInclude;
   View bottomInclude = ViewBindings.findChildViewById(rootView, id);
   if (bottomInclude == null) {
    break missingId;
   }
   // Binds the included bottom panel; reached only after the toolbar include, fabMenu and
   // fragmentContainer have all been found.
   MainPanelBinding binding_bottomInclude = MainPanelBinding.bind(bottomInclude);

   return new FabMenuBinding2((CoordinatorLayout) rootView, contentLayout, binding_toolbarInclude,
       fabMenu, fragmentContainer, binding_bottomInclude);
  }
  // id still holds the id of the failed lookup, so the message names that view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @androidx.annotation.NonNull
 public static FabMenuBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater)
 {
  return inflate(inflater, null, false);
 }

 @androidx.annotation.NonNull
 public static FabMenuBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent)
 {
  // Inflated with attach false so the returned view is the CoordinatorLayout root and not parent.
  View root = inflater.inflate(R.layout.fab_menu, parent, false);
  if (attachToParent) {
   // Requires a non-null parent whenever attachToParent is true.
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
