/*
 * Binds an already created receipt view tree, whose root is a ConstraintLayout, to typed fields
 * for its text views, header and footer layouts, logo, divider, spacer and a ReceiptBottom widget.
 * Only bind is offered here; the caller must build the view tree first. bind makes 19 lookups by
 * id in a fixed order, stops at the first missing one and throws with its name. The root is cast
 * twice, once into contentLayout partway through and once more for getRoot, so both hold the same
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.ReceiptBottom;

import app.R;

public final class ReceiptBinding implements ViewBinding
{
 /**
  * The same object as contentLayout; both come from casting the view passed to bind.
  */
 private final ConstraintLayout rootView;

 @androidx.annotation.NonNull
 public final TextView amountText;

 @androidx.annotation.NonNull
 public final TextView dateText;

 @androidx.annotation.NonNull
 public final View divider;

 @androidx.annotation.NonNull
 public final ConstraintLayout footerLayout;

 @androidx.annotation.NonNull
 public final TextView noteText;

 @androidx.annotation.NonNull
 public final TextView phoneText;

 @androidx.annotation.NonNull
 public final ImageView logoImage;

 @androidx.annotation.NonNull
 public final ConstraintLayout headerLayout;

 @androidx.annotation.NonNull
 public final TextView priceText;

 @androidx.annotation.NonNull
 public final TextView taxText;

 /**
  * Not looked up by id: bind fills it with the cast root view itself.
  */
 @androidx.annotation.NonNull
 public final ConstraintLayout contentLayout;

 @androidx.annotation.NonNull
 public final TextView subtitleText;

 @androidx.annotation.NonNull
 public final TextView totalText;

 @androidx.annotation.NonNull
 public final TextView discountText;

 @androidx.annotation.NonNull
 public final TextView timeText;

 /**
  * Filled from the view with id receiptBottom, which must be a ReceiptBottom; a view of another
  * type fails with ClassCastException in bind.
  */
 @androidx.annotation.NonNull
 public final ReceiptBottom receiptBottom;

 @androidx.annotation.NonNull
 public final TextView addressText;

 @androidx.annotation.NonNull
 public final Space spacer;

 @androidx.annotation.NonNull
 public final TextView statusText;

 @androidx.annotation.NonNull
 public final TextView titleText;

 /**
  * Parameter order differs from the field order above and is matched only by the argument order in
  * bind. Seventeen parameters are TextViews or ConstraintLayouts, so a swapped argument still
  * compiles and puts a view in the wrong field.
  */
 private ReceiptBinding(
         @androidx.annotation.NonNull ConstraintLayout p0,
         @androidx.annotation.NonNull TextView p1,
         @androidx.annotation.NonNull TextView p2,
         @androidx.annotation.NonNull TextView p3,
         @androidx.annotation.NonNull TextView p4,
         @androidx.annotation.NonNull View p5,
         @androidx.annotation.NonNull ImageView p6,
         @androidx.annotation.NonNull ConstraintLayout p7,
         @androidx.annotation.NonNull TextView p8,
         @androidx.annotation.NonNull TextView p9,
         @androidx.annotation.NonNull TextView p10,
         @androidx.annotation.NonNull TextView p11,
         @androidx.annotation.NonNull ReceiptBottom p12,
         @androidx.annotation.NonNull ConstraintLayout p13,
         @androidx.annotation.NonNull Space p14,
         @androidx.annotation.NonNull ConstraintLayout p15,
         @androidx.annotation.NonNull TextView p16,
         @androidx.annotation.NonNull TextView p17,
         @androidx.annotation.NonNull TextView p18,
         @androidx.annotation.NonNull TextView p19,
         @androidx.annotation.NonNull TextView p20
 )
 {
  this.rootView = p0;
  this.titleText = p1;
  this.subtitleText = p2;
  this.amountText = p3;
  this.dateText = p4;
  this.divider = p5;
  this.logoImage = p6;
  this.headerLayout = p7;
  this.priceText = p8;
  this.taxText = p9;
  this.totalText = p10;
  this.discountText = p11;
  this.receiptBottom = p12;
  this.footerLayout = p13;
  this.spacer = p14;
  this.contentLayout = p15;
  this.noteText = p16;
  this.phoneText = p17;
  this.addressText = p18;
  this.statusText = p19;
  this.timeText = p20;
 }

 @androidx.annotation.NonNull
 public static ReceiptBinding bind(@androidx.annotation.NonNull View rootView)
 {
  int id;
  // Each lookup sets id first, so breaking out of this block leaves id naming the view that could
  // not be found.
  missingId: {
   id = R.id.titleText;
   // findChildViewById returns null when no descendant has this id, which triggers the break.
   TextView titleText = ViewBindings.findChildViewById(rootView, id);
   if (titleText == null) {
    break missingId;
   }

   id = R.id.subtitleText;
   TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
   if (subtitleText == null) {
    break missingId;
   }

   id = R.id.amountText;
   TextView amountText = ViewBindings.findChildViewById(rootView, id);
   if (amountText == null) {
    break missingId;
   }

   id = R.id.dateText;
   TextView dateText = ViewBindings.findChildViewById(rootView, id);
   if (dateText == null) {
    break missingId;
   }

   id = R.id.divider;
   View divider = ViewBindings.findChildViewById(rootView, id);
   if (divider == null) {
    break missingId;
   }

   id = R.id.logoImage;
   ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
   if (logoImage == null) {
    break missingId;
   }

   id = R.id.headerLayout;
   ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
   if (headerLayout == null) {
    break missingId;
   }

   id = R.id.priceText;
   TextView priceText = ViewBindings.findChildViewById(rootView, id);
   if (priceText == null) {
    break missingId;
   }

   id = R.id.taxText;
   TextView taxText = ViewBindings.findChildViewById(rootView, id);
   if (taxText == null) {
    break missingId;
   }

   id = R.id.totalText;
   TextView totalText = ViewBindings.findChildViewById(rootView, id);
   if (totalText == null) {
    break missingId;
   }

   id = R.id.discountText;
   TextView discountText = ViewBindings.findChildViewById(rootView, id);
   if (discountText == null) {
    break missingId;
   }

   id = R.id.receiptBottom;
   ReceiptBottom receiptBottom = ViewBindings.findChildViewById(rootView, id);
   if (receiptBottom == null) {
    break missingId;
   }

   id = R.id.footerLayout;
   ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
   if (footerLayout == null) {
    break missingId;
   }

   // Fourteenth and last lookup before the root cast below.
   id = R.id.spacer;
   Space spacer = ViewBindings.findChildViewById(rootView, id);
   if (spacer == null) {
    break missingId;
   }

   // This cast runs after the first 14 lookups, so a root that is not a ConstraintLayout fails
   // with ClassCastException only when all of them have succeeded, and before noteText is looked
   // up.
   ConstraintLayout contentLayout = (ConstraintLayout) rootView;

   id = R.id.noteText;
   TextView noteText = ViewBindings.findChildViewById(rootView, id);
   if (noteText == null) {
    break missingId;
   }

   id = R.id.phoneText;
   TextView phoneText = ViewBindings.findChildViewById(rootView, id);
   if (phoneText == null) {
    break missingId;
   }

   id = R.id.addressText;
   TextView addressText = ViewBindings.findChildViewById(rootView, id);
   if (addressText == null) {
    break missingId;
   }

   id = R.id.statusText;
   TextView statusText = ViewBindings.findChildViewById(rootView, id);
   if (statusText == null) {
    break missingId;
   }

   id = R.id.timeText;
   TextView timeText = ViewBindings.findChildViewById(rootView, id);
   if (timeText == null) {
    break missingId;
   }

   // Casting rootView again gives the same object already held in contentLayout; it becomes the
   // value of getRoot.
   return new ReceiptBinding((ConstraintLayout) rootView, titleText, subtitleText, amountText,
       dateText, divider, logoImage, headerLayout, priceText, taxText, totalText, discountText,
       receiptBottom, footerLayout, spacer, contentLayout, noteText, phoneText, addressText,
       statusText, timeText);
  }
  // For example, if dateText is absent the block breaks with id set to R.id.dateText, and the
  // message carries that resource's name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @Override
 @androidx.annotation.NonNull
 public ConstraintLayout getRoot()
 {
  // Returns the ConstraintLayout root that was passed to bind.
  return rootView;
 }
}
