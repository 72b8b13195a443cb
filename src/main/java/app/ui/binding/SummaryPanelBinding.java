package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Has only bind, no inflate. In the shown code it is bound from an existing view found by
 * AppBarBinding and DetailScreenBinding2. The root must be a ViewFlipper.
 */
public final class SummaryPanelBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper detailFlipper;

  @NonNull
  public final ViewFlipper stateFlipper;

  @NonNull
  public final TextView value1Text;

  @NonNull
  public final TextView value2Text;

  @NonNull
  public final TextView value3Text;

  @NonNull
  public final TextView label4Text;

  @NonNull
  public final TextView label5Text;

  @NonNull
  public final TextView label6Text;

  @NonNull
  public final TextView label7Text;

  @NonNull
  public final TextView label8Text;

  @NonNull
  public final TextView label9Text;

  @NonNull
  public final TextView label10Text;

  @NonNull
  public final TextView label11Text;

  @NonNull
  public final ImageView icon1View;

  @NonNull
  public final ImageView icon2View;

  @NonNull
  public final TextView label12Text;

  @NonNull
  public final TextView label13Text;

  @NonNull
  public final TextView label14Text;

  @NonNull
  public final TextView label15Text;

  /**
   * Parameter order differs from field declaration order. detailFlipper is the fifth argument and
   * stateFlipper the ninth, so calls must follow this list, not the fields.
   */
  private SummaryPanelBinding(@NonNull ViewFlipper rootView, @NonNull TextView value1Text,
      @NonNull TextView value2Text, @NonNull TextView value3Text,
      @NonNull ViewFlipper detailFlipper, @NonNull TextView label4Text,
      @NonNull TextView label5Text, @NonNull TextView label6Text,
      @NonNull ViewFlipper stateFlipper, @NonNull TextView label7Text,
      @NonNull TextView label8Text, @NonNull TextView label9Text, @NonNull TextView label10Text,
      @NonNull TextView label11Text, @NonNull ImageView icon1View, @NonNull ImageView icon2View,
      @NonNull TextView label12Text, @NonNull TextView label13Text, @NonNull TextView label14Text,
      @NonNull TextView label15Text) {
    this.rootView = rootView;
    this.detailFlipper = detailFlipper;
    this.stateFlipper = stateFlipper;
    this.value1Text = value1Text;
    this.value2Text = value2Text;
    this.value3Text = value3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.label7Text = label7Text;
    this.label8Text = label8Text;
    this.label9Text = label9Text;
    this.label10Text = label10Text;
    this.label11Text = label11Text;
    this.icon1View = icon1View;
    this.icon2View = icon2View;
    this.label12Text = label12Text;
    this.label13Text = label13Text;
    this.label14Text = label14Text;
    this.label15Text = label15Text;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Makes 18 id lookups. The first one missing, in this order, is the id named in the
   * NullPointerException.
   */
  @NonNull
  public static SummaryPanelBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id that was not found.
    int id;
    missingId: {
      id = R.id.value1Text;
      TextView value1Text = ViewBindings.findChildViewById(rootView, id);
      if (value1Text == null) {
        break missingId;
      }

      id = R.id.value2Text;
      TextView value2Text = ViewBindings.findChildViewById(rootView, id);
      if (value2Text == null) {
        break missingId;
      }

      id = R.id.value3Text;
      TextView value3Text = ViewBindings.findChildViewById(rootView, id);
      if (value3Text == null) {
        break missingId;
      }

      // The root itself is the detail flipper. findChildViewById searches only the root's
      // descendants, never the root, so it is cast here instead of looked up. If the root is not a
      // ViewFlipper, this throws ClassCastException once the first three lookups pass, before any
      // later id is checked.
      ViewFlipper detailFlipper = (ViewFlipper) rootView;

      id = R.id.label4Text;
      TextView label4Text = ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.label5Text;
      TextView label5Text = ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = R.id.label6Text;
      TextView label6Text = ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      // Views inside a flipper are found whether or not it is currently showing them, since all
      // its children stay in the view tree.
      id = R.id.stateFlipper;
      ViewFlipper stateFlipper = ViewBindings.findChildViewById(rootView, id);
      if (stateFlipper == null) {
        break missingId;
      }

      id = R.id.label7Text;
      TextView label7Text = ViewBindings.findChildViewById(rootView, id);
      if (label7Text == null) {
        break missingId;
      }

      id = R.id.label8Text;
      TextView label8Text = ViewBindings.findChildViewById(rootView, id);
      if (label8Text == null) {
        break missingId;
      }

      id = R.id.label9Text;
      TextView label9Text = ViewBindings.findChildViewById(rootView, id);
      if (label9Text == null) {
        break missingId;
      }

      id = R.id.label10Text;
      TextView label10Text = ViewBindings.findChildViewById(rootView, id);
      if (label10Text == null) {
        break missingId;
      }

      id = R.id.label11Text;
      TextView label11Text = ViewBindings.findChildViewById(rootView, id);
      if (label11Text == null) {
        break missingId;
      }

      id = R.id.icon1View;
      ImageView icon1View = ViewBindings.findChildViewById(rootView, id);
      if (icon1View == null) {
        break missingId;
      }

      id = R.id.icon2View;
      ImageView icon2View = ViewBindings.findChildViewById(rootView, id);
      if (icon2View == null) {
        break missingId;
      }

      id = R.id.label12Text;
      TextView label12Text = ViewBindings.findChildViewById(rootView, id);
      if (label12Text == null) {
        break missingId;
      }

      id = R.id.label13Text;
      TextView label13Text = ViewBindings.findChildViewById(rootView, id);
      if (label13Text == null) {
        break missingId;
      }

      id = R.id.label14Text;
      TextView label14Text = ViewBindings.findChildViewById(rootView, id);
      if (label14Text == null) {
        break missingId;
      }

      id = R.id.label15Text;
      TextView label15Text = ViewBindings.findChildViewById(rootView, id);
      if (label15Text == null) {
        break missingId;
      }

      // rootView appears twice: once as the root and once, through detailFlipper, as that field.
      return new SummaryPanelBinding((ViewFlipper) rootView, value1Text, value2Text, value3Text,
          detailFlipper, label4Text, label5Text, label6Text, stateFlipper, label7Text, label8Text,
          label9Text, label10Text, label11Text, icon1View, icon2View, label12Text, label13Text,
          label14Text, label15Text);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
