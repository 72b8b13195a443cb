/*
 * Binds a ConstraintLayout-rooted card to fifteen child views: thirteen TextViews, one ImageView
 * and a ConstraintLayout Layer helper. inflate builds the layout and hands its root to bind. bind
 * looks the children up in ascending id order and returns a holder only when all fifteen exist,
 * otherwise it throws naming the first one absent. The constructor then spreads these views onto
 * the public fields, and for most of them the field name differs from the local name used in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargedLabel;

  @NonNull
  public final TextView subtitleText;

  /**
   * Layer is a ConstraintLayout helper view; it is found and stored like the other children.
   */
  @NonNull
  public final Layer badgeLayer;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView refundedLabel;

  @NonNull
  public final TextView errorMessageLabel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView releasedLabel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView reservedLabel;

  @NonNull
  public final TextView extraText;

  /**
   * Parameters come in bind's lookup order, and the constructor maps them to fields by position,
   * not by matching names.
   */
  private LayerCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
      @NonNull TextView amountText, @NonNull TextView labelText, @NonNull Layer badgeLayer,
      @NonNull TextView captionText, @NonNull TextView detailText, @NonNull ImageView iconImage,
      @NonNull TextView infoText, @NonNull TextView noteText, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull TextView extraText, @NonNull TextView footerText) {
    this.rootView = rootView;
    // chargedLabel takes the view bind found first, subtitleText the second and errorMessageLabel
    // the third.
    this.chargedLabel = actionText;
    this.subtitleText = amountText;
    this.errorMessageLabel = labelText;
    this.badgeLayer = badgeLayer;
    // captionText, detailText and iconImage are the only text-and-image fields here whose
    // parameter names match.
    this.captionText = captionText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    // refundedLabel, amountText and releasedLabel take the eighth, ninth and tenth lookups.
    this.refundedLabel = infoText;
    this.amountText = noteText;
    this.releasedLabel = statusText;
    // footerText, reservedLabel, extraText, subtotalLabel and actionText take the eleventh to
    // fifteenth lookups in that order, so a field and a bind local with the same name hold
    // different views.
    this.footerText = subtitleText;
    this.reservedLabel = titleText;
    this.extraText = valueText;
    this.subtotalLabel = extraText;
    this.actionText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent but not attached, so the result is the card root itself.
    View root = inflater.inflate(2131558572, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerCardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after an early break, it names the first view missing.
    int id;
    missingId: {
      id = 2131362058;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131362059;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131362337;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362338;
      // A Layer is found by id like any child; it still must sit under rootView for the lookup to
      // succeed.
      Layer badgeLayer = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayer == null) {
        break missingId;
      }

      id = 2131362852;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362858;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362862;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362981;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131362982;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131362983;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362984;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363007;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363008;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363166;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131363169;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; arguments follow the lookup order
      // shown above.
      return new LayerCardBinding((ConstraintLayout) rootView, actionText, amountText, labelText,
          badgeLayer, captionText, detailText, iconImage, infoText, noteText, statusText,
          subtitleText, titleText, valueText, extraText, footerText);
    }
    // Converts the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
