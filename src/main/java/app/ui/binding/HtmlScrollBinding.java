/*
 * Holds direct references to eleven child views of a layout whose root is a NestedScrollView, so
 * callers can reach them without repeated lookups. Both inflate methods build the layout and hand
 * its root to bind. bind finds each required child by id in a fixed order and builds the holder
 * through the private constructor, or throws if a child is absent. getRoot returns the view bind
 * received. All fields are final and set once, so a holder stays tied to the single view tree it
 * was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.HTMLTextView;

import com.google.android.material.button.MaterialButton;

public final class HtmlScrollBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is NestedScrollView because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton continueWithEvleRixBtn;

  @NonNull
  public final HTMLTextView evleRixDescriptionLabel;

  @NonNull
  public final ImageView closeEvleRixBtn;

  @NonNull
  public final View ticketCutOut;

  @NonNull
  public final TextView alertLabel;

  @NonNull
  public final TextView evleRixNameLabel;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView vatLabel;

  @NonNull
  public final View ticketTop;

  @NonNull
  public final TextView vehicleTypeLabel;

  /**
   * Private, so instances come only from bind after every lookup succeeded; parameters arrive in
   * bind's lookup order, not in field declaration order.
   */
  private HtmlScrollBinding(@NonNull NestedScrollView rootView, @NonNull TextView alertLabel,
      @NonNull ImageView closeEvleRixBtn, @NonNull MaterialButton continueWithEvleRixBtn,
      @NonNull HTMLTextView evleRixDescriptionLabel, @NonNull TextView evleRixNameLabel, @NonNull TextView durationLabel,
      @NonNull TextView priceLabel, @NonNull View ticketCutOut, @NonNull View ticketTop,
      @NonNull TextView vatLabel, @NonNull TextView vehicleTypeLabel) {
    this.rootView = rootView;
    this.alertLabel = alertLabel;
    this.closeEvleRixBtn = closeEvleRixBtn;
    this.continueWithEvleRixBtn = continueWithEvleRixBtn;
    this.evleRixDescriptionLabel = evleRixDescriptionLabel;
    this.evleRixNameLabel = evleRixNameLabel;
    this.durationLabel = durationLabel;
    this.priceLabel = priceLabel;
    this.ticketCutOut = ticketCutOut;
    this.ticketTop = ticketTop;
    this.vatLabel = vatLabel;
    this.vehicleTypeLabel = vehicleTypeLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent while
    // still returning the inflated root rather than parent, which is the view bind needs.
    View root = inflater.inflate(2131558730, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlScrollBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after an early exit it still holds the id of the first
    // view that was not found.
    int id;
    // A null lookup breaks out of this labeled block and skips the remaining lookups; only the
    // return inside it leaves the method normally.
    missingId: {
      id = 2131361882;
      TextView alertLabel = ViewBindings.findChildViewById(rootView, id);
      if (alertLabel == null) {
        break missingId;
      }

      id = 2131362078;
      ImageView closeEvleRixBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeEvleRixBtn == null) {
        break missingId;
      }

      id = 2131362130;
      MaterialButton continueWithEvleRixBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEvleRixBtn == null) {
        break missingId;
      }

      id = 2131362182;
      HTMLTextView evleRixDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (evleRixDescriptionLabel == null) {
        break missingId;
      }

      id = 2131362187;
      TextView evleRixNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (evleRixNameLabel == null) {
        break missingId;
      }

      id = 2131362267;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = 2131362918;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131363326;
      View ticketCutOut = ViewBindings.findChildViewById(rootView, id);
      if (ticketCutOut == null) {
        break missingId;
      }

      id = 2131363327;
      View ticketTop = ViewBindings.findChildViewById(rootView, id);
      if (ticketTop == null) {
        break missingId;
      }

      id = 2131363408;
      TextView vatLabel = ViewBindings.findChildViewById(rootView, id);
      if (vatLabel == null) {
        break missingId;
      }

      id = 2131363421;
      TextView vehicleTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new HtmlScrollBinding((NestedScrollView) rootView, alertLabel, closeEvleRixBtn,
          continueWithEvleRixBtn, evleRixDescriptionLabel, evleRixNameLabel, durationLabel, priceLabel, ticketCutOut, ticketTop,
          vatLabel, vehicleTypeLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, e.g. the alert label's entry if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
