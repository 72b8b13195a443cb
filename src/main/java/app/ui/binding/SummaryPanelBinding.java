/*
 * Binds a ViewFlipper-rooted panel of text views, image views and a nested flipper, exposing each
 * as a final field. AppBarBinding and DetailScreenBinding2 obtain it through bind on a subtree of
 * their own layouts. bind resolves eighteen ids in a fixed order, casts the root partway through
 * to fill detailFlipper, and builds the instance once every id has been found. Field names often
 * differ from the ids they hold, so the lookups in bind, not the names, tell which view a field
 * refers to. The first missing id raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SummaryPanelBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Same object as the root. bind fills it by casting the root, since child lookups do not return
   * the root itself.
   */
  @NonNull
  public final ViewFlipper detailFlipper;

  /**
   * Found among the root's descendants, so it is always a different flipper from detailFlipper.
   */
  @NonNull
  public final ViewFlipper stateFlipper;

  @NonNull
  public final TextView value1TextView;

  @NonNull
  public final TextView value2TextView;

  /**
   * Holds the view with id value3Text, not a label id.
   */
  @NonNull
  public final TextView label3TextView;

  @NonNull
  public final TextView label4TextView;

  @NonNull
  public final TextView label5TextView;

  @NonNull
  public final TextView label6TextView;

  /**
   * Filled from id label7Text; firstFreeLabel likewise comes from label8Text.
   */
  @NonNull
  public final TextView firstFreeValue;

  @NonNull
  public final TextView firstFreeLabel;

  @NonNull
  public final TextView label9TextView;

  @NonNull
  public final TextView label10TextView;

  @NonNull
  public final TextView label11TextView;

  @NonNull
  public final ImageView icon1ImageView;

  @NonNull
  public final ImageView icon2ImageView;

  /**
   * secondFreeValue, secondFreeLabel, thirdFreeValue and thirdFreeLabel come from label12Text
   * through label15Text, in that order.
   */
  @NonNull
  public final TextView secondFreeValue;

  @NonNull
  public final TextView secondFreeLabel;

  @NonNull
  public final TextView thirdFreeValue;

  @NonNull
  public final TextView thirdFreeLabel;

  /**
   * Arguments follow lookup order, with detailFlipper fourth and stateFlipper eighth after the
   * root, which differs from field order; bind's call matches this list.
   */
  private SummaryPanelBinding(@NonNull ViewFlipper rootView, @NonNull TextView value1TextView,
      @NonNull TextView value2TextView, @NonNull TextView label3TextView,
      @NonNull ViewFlipper detailFlipper, @NonNull TextView label4TextView,
      @NonNull TextView label5TextView, @NonNull TextView label6TextView,
      @NonNull ViewFlipper stateFlipper, @NonNull TextView firstFreeValue,
      @NonNull TextView firstFreeLabel, @NonNull TextView label9TextView, @NonNull TextView label10TextView,
      @NonNull TextView label11TextView, @NonNull ImageView icon1ImageView, @NonNull ImageView icon2ImageView,
      @NonNull TextView secondFreeValue, @NonNull TextView secondFreeLabel, @NonNull TextView thirdFreeValue,
      @NonNull TextView thirdFreeLabel) {
    this.rootView = rootView;
    this.detailFlipper = detailFlipper;
    this.stateFlipper = stateFlipper;
    this.value1TextView = value1TextView;
    this.value2TextView = value2TextView;
    this.label3TextView = label3TextView;
    this.label4TextView = label4TextView;
    this.label5TextView = label5TextView;
    this.label6TextView = label6TextView;
    this.firstFreeValue = firstFreeValue;
    this.firstFreeLabel = firstFreeLabel;
    this.label9TextView = label9TextView;
    this.label10TextView = label10TextView;
    this.label11TextView = label11TextView;
    this.icon1ImageView = icon1ImageView;
    this.icon2ImageView = icon2ImageView;
    this.secondFreeValue = secondFreeValue;
    this.secondFreeLabel = secondFreeLabel;
    this.thirdFreeValue = thirdFreeValue;
    this.thirdFreeLabel = thirdFreeLabel;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryPanelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id that was not found.
    int id;
    missingId: {
      // Eighteen lookups follow. With value1Text present and value2Text absent, the exception
      // names value2Text regardless of later ids.
      id = R.id.value1Text;
      TextView value1TextView = ViewBindings.findChildViewById(rootView, id);
      if (value1TextView == null) {
        break missingId;
      }

      id = R.id.value2Text;
      TextView value2TextView = ViewBindings.findChildViewById(rootView, id);
      if (value2TextView == null) {
        break missingId;
      }

      id = R.id.value3Text;
      TextView label3TextView = ViewBindings.findChildViewById(rootView, id);
      if (label3TextView == null) {
        break missingId;
      }

      // The cast to ViewFlipper runs after three lookups. If one of the first three ids is
      // missing, the NullPointerException comes first; otherwise a root of another type fails here
      // with ClassCastException.
      ViewFlipper detailFlipper = (ViewFlipper) rootView;

      id = R.id.label4Text;
      TextView label4TextView = ViewBindings.findChildViewById(rootView, id);
      if (label4TextView == null) {
        break missingId;
      }

      id = R.id.label5Text;
      TextView label5TextView = ViewBindings.findChildViewById(rootView, id);
      if (label5TextView == null) {
        break missingId;
      }

      id = R.id.label6Text;
      TextView label6TextView = ViewBindings.findChildViewById(rootView, id);
      if (label6TextView == null) {
        break missingId;
      }

      id = R.id.stateFlipper;
      ViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      id = R.id.label7Text;
      TextView firstFreeValue = ViewBindings.findChildViewById(rootView, id);
      if (firstFreeValue == null) {
        break missingId;
      }

      id = R.id.label8Text;
      TextView firstFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstFreeLabel == null) {
        break missingId;
      }

      id = R.id.label9Text;
      TextView label9TextView = ViewBindings.findChildViewById(rootView, id);
      if (label9TextView == null) {
        break missingId;
      }

      id = R.id.label10Text;
      TextView label10TextView = ViewBindings.findChildViewById(rootView, id);
      if (label10TextView == null) {
        break missingId;
      }

      id = R.id.label11Text;
      TextView label11TextView = ViewBindings.findChildViewById(rootView, id);
      if (label11TextView == null) {
        break missingId;
      }

      // The two icons are ImageViews; a view of another type under these ids would fail on
      // assignment rather than be reported as missing.
      id = R.id.icon1View;
      ImageView icon1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (icon1ImageView == null) {
        break missingId;
      }

      id = R.id.icon2View;
      ImageView icon2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (icon2ImageView == null) {
        break missingId;
      }

      id = R.id.label12Text;
      TextView secondFreeValue = ViewBindings.findChildViewById(rootView, id);
      if (secondFreeValue == null) {
        break missingId;
      }

      id = R.id.label13Text;
      TextView secondFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondFreeLabel == null) {
        break missingId;
      }

      id = R.id.label14Text;
      TextView thirdFreeValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdFreeValue == null) {
        break missingId;
      }

      id = R.id.label15Text;
      TextView thirdFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdFreeLabel == null) {
        break missingId;
      }

      // The root is cast again and passed first; detailFlipper received the same object.
      return new SummaryPanelBinding((ViewFlipper) rootView, value1TextView, value2TextView, label3TextView,
          detailFlipper, label4TextView, label5TextView, label6TextView, stateFlipper, firstFreeValue, firstFreeLabel,
          label9TextView, label10TextView, label11TextView, icon1ImageView, icon2ImageView, secondFreeValue, secondFreeLabel,
          thirdFreeValue, thirdFreeLabel);
    }
    // Also reached when the root is not a ViewGroup, since every lookup then yields null and
    // value1Text is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
