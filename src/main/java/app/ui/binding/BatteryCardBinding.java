/*
 * Holds typed references to 23 views of the battery_card layout, plus a nested binding for its
 * footer include, so callers read fields instead of searching the tree. inflate builds the layout
 * and hands its root to bind. bind looks up each view by id in a fixed order, stops at the first
 * one that is missing and throws with that id's name, and otherwise passes every view to the
 * private constructor. Many fields are filled from views whose ids differ from the field names, so
 * the lookups in bind, not the field names, tell which layout view a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.BatteryWidget;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.R;

public final class BatteryCardBinding implements ViewBinding
{
 /**
  * Filled from the view with id detailsLayout.
  */
 @androidx.annotation.NonNull
 public final ConstraintLayout contentLayout;

 @androidx.annotation.NonNull
 public final MaterialCardView card;

 /**
  * Filled from the view with id batteryWidget.
  */
 @androidx.annotation.NonNull
 public final BatteryWidget batteryIndicator;

 /**
  * Filled from the view with id firstButton; endBtn, lockBtn, problemBtn, returnBtn, selectBtn,
  * switchBtn and unlockBtn below come from secondButton through eighthButton in that order.
  */
 @androidx.annotation.NonNull
 public final MaterialButton cancelBtn;

 @androidx.annotation.NonNull
 public final MaterialButton endBtn;

 /**
  * Filled from the view with id cardSpacer.
  */
 @androidx.annotation.NonNull
 public final Space spacer;

 @androidx.annotation.NonNull
 public final Flow firstFlow;

 @androidx.annotation.NonNull
 public final MaterialButton lockBtn;

 @androidx.annotation.NonNull
 public final Flow secondFlow;

 @androidx.annotation.NonNull
 public final ImageButton closeButton;

 /**
  * Filled from the view with id linearLayout.
  */
 @androidx.annotation.NonNull
 public final LinearLayout moreOptionsBtnLayout;

 @androidx.annotation.NonNull
 public final Flow thirdFlow;

 /**
  * Filled from firstText; statusLabel below comes from thirdText.
  */
 @androidx.annotation.NonNull
 public final TextView nameLabel;

 @androidx.annotation.NonNull
 public final MaterialButton problemBtn;

 @androidx.annotation.NonNull
 public final TextView secondText;

 @androidx.annotation.NonNull
 public final MaterialButton returnBtn;

 @androidx.annotation.NonNull
 public final MaterialButton selectBtn;

 @androidx.annotation.NonNull
 public final ShimmerFrameLayout shimmerLayout;

 @androidx.annotation.NonNull
 public final TextView statusLabel;

 @androidx.annotation.NonNull
 public final MaterialButton switchBtn;

 /**
  * Filled from the view with id cardDivider.
  */
 @androidx.annotation.NonNull
 public final View switchDivider;

 @androidx.annotation.NonNull
 public final MaterialButton unlockBtn;

 /**
  * Filled from the view with id iconImage.
  */
 @androidx.annotation.NonNull
 public final ImageView vehicleImg;

 @androidx.annotation.NonNull
 public final SuggestionListBinding footerInclude;

 /**
  * The FrameLayout that bind received; it is not looked up by id, only cast.
  */
 private final FrameLayout rootView;

 /**
  * Parameters are assigned by position, and their order differs from the field order above.
  * Several parameters share a type (eight MaterialButtons, three Flows, three TextViews), so the
  * compiler will not catch a swapped argument in bind; the views would simply land in the wrong
  * fields.
  */
 private BatteryCardBinding(
         @androidx.annotation.NonNull FrameLayout p0,
         @androidx.annotation.NonNull BatteryWidget p1,
         @androidx.annotation.NonNull MaterialButton p2,
         @androidx.annotation.NonNull MaterialCardView p3,
         @androidx.annotation.NonNull ConstraintLayout p4,
         @androidx.annotation.NonNull MaterialButton p5,
         @androidx.annotation.NonNull Space p6,
         @androidx.annotation.NonNull Flow p7,
         @androidx.annotation.NonNull MaterialButton p8,
         @androidx.annotation.NonNull Flow p9,
         @androidx.annotation.NonNull ImageButton p10,
         @androidx.annotation.NonNull LinearLayout p11,
         @androidx.annotation.NonNull Flow p12,
         @androidx.annotation.NonNull TextView p13,
         @androidx.annotation.NonNull MaterialButton p14,
         @androidx.annotation.NonNull TextView p15,
         @androidx.annotation.NonNull MaterialButton p16,
         @androidx.annotation.NonNull MaterialButton p17,
         @androidx.annotation.NonNull ShimmerFrameLayout p18,
         @androidx.annotation.NonNull TextView p19,
         @androidx.annotation.NonNull MaterialButton p20,
         @androidx.annotation.NonNull View p21,
         @androidx.annotation.NonNull MaterialButton p22,
         @androidx.annotation.NonNull ImageView p23,
         @androidx.annotation.NonNull SuggestionListBinding p24
 )
 {
  this.rootView = p0;
  this.batteryIndicator = p1;
  this.cancelBtn = p2;
  this.card = p3;
  this.contentLayout = p4;
  this.endBtn = p5;
  this.spacer = p6;
  this.firstFlow = p7;
  this.lockBtn = p8;
  this.secondFlow = p9;
  this.closeButton = p10;
  this.moreOptionsBtnLayout = p11;
  this.thirdFlow = p12;
  this.nameLabel = p13;
  this.problemBtn = p14;
  this.secondText = p15;
  this.returnBtn = p16;
  this.selectBtn = p17;
  this.shimmerLayout = p18;
  this.statusLabel = p19;
  this.switchBtn = p20;
  this.switchDivider = p21;
  this.unlockBtn = p22;
  this.vehicleImg = p23;
  this.footerInclude = p24;
 }

 @androidx.annotation.NonNull
 public static BatteryCardBinding bind(@androidx.annotation.NonNull View rootView)
 {
  // Set just before each lookup, so when a lookup fails and control breaks out of the block, id
  // still holds the id of the view that was not found.
  int id;
  // A break jumps past the return to the throw below; the return at the end is the only way out
  // that does not throw.
  missingId: {
   id = R.id.batteryWidget;
   // findChildViewById returns null when no descendant has this id. A view with the id but of
   // another type fails with ClassCastException on this assignment instead.
   BatteryWidget batteryWidget = ViewBindings.findChildViewById(rootView, id);
   if (batteryWidget == null) {
    break missingId;
   }

   id = R.id.firstButton;
   MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
   if (firstButton == null) {
    break missingId;
   }

   id = R.id.card;
   MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
   if (card == null) {
    break missingId;
   }

   id = R.id.detailsLayout;
   ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
   if (detailsLayout == null) {
    break missingId;
   }

   id = R.id.secondButton;
   MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
   if (secondButton == null) {
    break missingId;
   }

   id = R.id.cardSpacer;
   Space spacer = ViewBindings.findChildViewById(rootView, id);
   if (spacer == null) {
    break missingId;
   }

   id = R.id.firstFlow;
   Flow firstFlow = ViewBindings.findChildViewById(rootView, id);
   if (firstFlow == null) {
    break missingId;
   }

   id = R.id.thirdButton;
   MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
   if (thirdButton == null) {
    break missingId;
   }

   id = R.id.secondFlow;
   Flow secondFlow = ViewBindings.findChildViewById(rootView, id);
   if (secondFlow == null) {
    break missingId;
   }

   id = R.id.closeButton;
   ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
   if (closeButton == null) {
    break missingId;
   }

   id = R.id.linearLayout;
   LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
   if (linearLayout == null) {
    break missingId;
   }

   id = R.id.thirdFlow;
   Flow thirdFlow = ViewBindings.findChildViewById(rootView, id);
   if (thirdFlow == null) {
    break missingId;
   }

   id = R.id.firstText;
   TextView firstText = ViewBindings.findChildViewById(rootView, id);
   if (firstText == null) {
    break missingId;
   }

   id = R.id.fourthButton;
   MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
   if (fourthButton == null) {
    break missingId;
   }

   id = R.id.secondText;
   TextView secondText = ViewBindings.findChildViewById(rootView, id);
   if (secondText == null) {
    break missingId;
   }

   id = R.id.fifthButton;
   MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
   if (fifthButton == null) {
    break missingId;
   }

   id = R.id.sixthButton;
   MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, id);
   if (sixthButton == null) {
    break missingId;
   }

   id = R.id.shimmerLayout;
   ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
   if (shimmerLayout == null) {
    break missingId;
   }

   id = R.id.thirdText;
   TextView thirdText = ViewBindings.findChildViewById(rootView, id);
   if (thirdText == null) {
    break missingId;
   }

   id = R.id.seventhButton;
   MaterialButton seventhButton = ViewBindings.findChildViewById(rootView, id);
   if (seventhButton == null) {
    break missingId;
   }

   id = R.id.cardDivider;
   View divider = ViewBindings.findChildViewById(rootView, id);
   if (divider == null) {
    break missingId;
   }

   id = R.id.eighthButton;
   MaterialButton eighthButton = ViewBindings.findChildViewById(rootView, id);
   if (eighthButton == null) {
    break missingId;
   }

   id = R.id.iconImage;
   ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
   if (iconImage == null) {
    break missingId;
   }

   id = R.id.footerInclude;
   // Looked up as a plain View because it is the root of an included layout; its own children are
   // bound by SuggestionListBinding.
   View footerInclude = ViewBindings.findChildViewById(rootView, id);
   if (footerInclude == null) {
    break missingId;
   }
   // SuggestionListBinding.bind validates the footer's own views. A miss inside it throws with the
   // footer's inner id, after all 23 other lookups here have succeeded.
   SuggestionListBinding binding_footerInclude = SuggestionListBinding.bind(footerInclude);

   // The root is cast only here, after every lookup has passed, so a root that is not a
   // FrameLayout fails with ClassCastException and not with the missing-view message.
   return new BatteryCardBinding((FrameLayout) rootView, batteryWidget, firstButton, card,
       detailsLayout, secondButton, spacer, firstFlow, thirdButton, secondFlow, closeButton,
       linearLayout, thirdFlow, firstText, fourthButton, secondText, fifthButton, sixthButton,
       shimmerLayout, thirdText, seventhButton, divider, eighthButton, iconImage,
       binding_footerInclude);
  }
  // Turns the numeric id into its resource name for the message. For example, if the card view is
  // absent, id holds R.id.card when the break happens, and the message names the card id.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @androidx.annotation.NonNull
 public static BatteryCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater)
 {
  // With a null parent, the root's layout_ attributes have no parent to be resolved against, and
  // nothing is attached.
  return inflate(inflater, null, false);
 }

 @androidx.annotation.NonNull
 public static BatteryCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent)
 {
  // Inflating with attach set to false returns the inflated root, which bind needs; with true it
  // would return parent.
  View root = inflater.inflate(R.layout.battery_card, parent, false);
  if (attachToParent) {
   // parent must be non-null whenever attachToParent is true, or this call throws
   // NullPointerException.
   parent.addView(root);
  }
  return bind(root);
 }

 @Override
 @androidx.annotation.NonNull
 public FrameLayout getRoot()
 {
  return rootView;
 }
}
