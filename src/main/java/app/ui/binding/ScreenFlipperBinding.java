/*
 * Binds the screen_flipper layout, whose root is a RelativeLayout, to typed fields for a header
 * layout, a ViewFlipper, a RecyclerView, a nested-scroll view, two text views, a button and two
 * nested include bindings. bind finds each view by id in a fixed order, binds each include as soon
 * as it is found, and throws with the name of the first id it cannot find. Most fields take views
 * whose ids differ from the field names, so the lookups in bind show which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoPlainBinding;

import com.google.android.material.button.MaterialButton;

import app.R;

public final class ScreenFlipperBinding implements ViewBinding
{
 /**
  * Filled from the include with id toolbarInclude, bound through ToolbarBackInfoPlainBinding.
  */
 @androidx.annotation.NonNull
 public final ToolbarBackInfoPlainBinding emptyInclude;

 /**
  * Filled from the include with id headerInclude, bound through ButtonRowBinding2.
  */
 @androidx.annotation.NonNull
 public final ButtonRowBinding2 errorInclude;

 /**
  * Filled from the view with id screenHeaderLayout.
  */
 @androidx.annotation.NonNull
 public final ConstraintLayout headerLayout;

 @androidx.annotation.NonNull
 public final RecyclerView recyclerView;

 @androidx.annotation.NonNull
 public final NestedScrollView scrollView;

 /**
  * Filled from the view with id emptyText.
  */
 @androidx.annotation.NonNull
 public final TextView subtitleText;

 /**
  * Filled from the view with id screenTitleText.
  */
 @androidx.annotation.NonNull
 public final TextView titleText;

 @androidx.annotation.NonNull
 public final ViewFlipper viewFlipper;

 /**
  * Filled from the view with id actionButton.
  */
 @androidx.annotation.NonNull
 public final MaterialButton reportBtn;

 private final RelativeLayout rootView;

 /**
  * Arguments are assigned by position. p8 and p9 are both TextViews, so passing them in the other
  * order would compile and swap titleText and subtitleText.
  */
 private ScreenFlipperBinding(
         @androidx.annotation.NonNull RelativeLayout p0,
         @androidx.annotation.NonNull ConstraintLayout p1,
         @androidx.annotation.NonNull ButtonRowBinding2 p2,
         @androidx.annotation.NonNull ToolbarBackInfoPlainBinding p3,
         @androidx.annotation.NonNull ViewFlipper p4,
         @androidx.annotation.NonNull RecyclerView p5,
         @androidx.annotation.NonNull MaterialButton p6,
         @androidx.annotation.NonNull NestedScrollView p7,
         @androidx.annotation.NonNull TextView p8,
         @androidx.annotation.NonNull TextView p9
 )
 {
  this.rootView = p0;
  this.headerLayout = p1;
  this.errorInclude = p2;
  this.emptyInclude = p3;
  this.viewFlipper = p4;
  this.recyclerView = p5;
  this.reportBtn = p6;
  this.scrollView = p7;
  this.titleText = p8;
  this.subtitleText = p9;
 }

 @androidx.annotation.NonNull
 public static ScreenFlipperBinding bind(@androidx.annotation.NonNull View rootView)
 {
  int id;
  missingId: {
   // Each lookup sets id first; on a break, id still names the missing view for the message below.
   id = R.id.screenHeaderLayout;
   ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
   if (headerLayout == null) {
    break missingId;
   }

   id = R.id.headerInclude;
   View headerInclude = ViewBindings.findChildViewById(rootView, id);
   if (headerInclude == null) {
    break missingId;
   }
   // Runs before the toolbarInclude lookup, so anything ButtonRowBinding2.bind throws propagates
   // before the later views are checked.
   ButtonRowBinding2 binding_headerInclude = ButtonRowBinding2.bind(headerInclude);

   id = R.id.toolbarInclude;
   View emptyInclude = ViewBindings.findChildViewById(rootView, id);
   if (emptyInclude == null) {
    break missingId;
   }
   // Reached only after headerLayout and the header include have been found and bound.
   ToolbarBackInfoPlainBinding binding_emptyInclude = ToolbarBackInfoPlainBinding.bind(emptyInclude);

   id = R.id.viewFlipper;
   ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
   if (viewFlipper == null) {
    break missingId;
   }

   id = R.id.recyclerView;
   RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
   if (recyclerView == null) {
    break missingId;
   }

   id = R.id.actionButton;
   MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
   if (actionButton == null) {
    break missingId;
   }

   id = R.id.scrollView;
   NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
   if (scrollView == null) {
    break missingId;
   }

   id = R.id.screenTitleText;
   TextView titleText = ViewBindings.findChildViewById(rootView, id);
   if (titleText == null) {
    break missingId;
   }

   id = R.id.emptyText;
   TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
   if (subtitleText == null) {
    break missingId;
   }

   // The root cast is done last; a root that is not a RelativeLayout fails with
   // ClassCastException, not with the missing-view message.
   return new ScreenFlipperBinding((RelativeLayout) rootView, headerLayout, binding_headerInclude,
       binding_emptyInclude, viewFlipper, recyclerView, actionButton, scrollView, titleText,
       subtitleText);
  }
  // Turns the id of the failed lookup into its resource name; for example, a missing recyclerView
  // yields a message naming that id.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @androidx.annotation.NonNull
 public static ScreenFlipperBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater)
 {
  return inflate(inflater, null, false);
 }

 @androidx.annotation.NonNull
 public static ScreenFlipperBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent)
 {
  // Attach is false so the returned view is the RelativeLayout root for bind; with true, inflate
  // would return parent.
  View root = inflater.inflate(R.layout.screen_flipper, parent, false);
  if (attachToParent) {
   // parent must be non-null whenever attachToParent is true, or this throws NullPointerException.
   parent.addView(root);
  }
  return bind(root);
 }

 @Override
 @androidx.annotation.NonNull
 public RelativeLayout getRoot()
 {
  return rootView;
 }
}
