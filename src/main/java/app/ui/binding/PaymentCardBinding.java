/*
 * Binds the payment_card layout: an authorization info text, a card error label, Stripe's
 * CardInputWidget, a close button and a save button, all under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the five children
 * in a fixed order and throws a NullPointerException for the first one absent. Only when every
 * child is found does it build a holder whose final fields give callers typed, non-null access to
 * the form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bike.donkey.core.android.widgets.HTMLTextView;
import com.google.android.material.button.MaterialButton;
import com.stripe.android.view.CardInputWidget;

import app.R;

public final class PaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HTMLTextView authorizationInfoLabel;

  @NonNull
  public final TextView cardErrorLabel;

  /**
   * Typed as the Stripe library's CardInputWidget, so bind casts the found view to that class. A
   * different widget under cardInput throws ClassCastException.
   */
  @NonNull
  public final CardInputWidget cardInput;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final MaterialButton saveCardBtn;

  private PaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HTMLTextView authorizationInfoLabel, @NonNull TextView cardErrorLabel,
      @NonNull CardInputWidget cardInput, @NonNull ImageButton closeBtn,
      @NonNull MaterialButton saveCardBtn) {
    this.rootView = rootView;
    this.authorizationInfoLabel = authorizationInfoLabel;
    this.cardErrorLabel = cardErrorLabel;
    this.cardInput = cardInput;
    this.closeBtn = closeBtn;
    this.saveCardBtn = saveCardBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. If attachToParent is true, parent must be
    // non-null because the root is added to it on the next line.
    View root = inflater.inflate(R.layout.payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run authorizationInfoLabel, cardErrorLabel, cardInput, closeBtn, saveCardBtn.
      // With cardInput and saveCardBtn both absent, the search stops at cardInput and the message
      // names it.
      id = R.id.authorizationInfoLabel;
      HTMLTextView authorizationInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (authorizationInfoLabel == null) {
        break missingId;
      }

      id = R.id.cardErrorLabel;
      TextView cardErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorLabel == null) {
        break missingId;
      }

      id = R.id.cardInput;
      CardInputWidget cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      // Declared as ImageButton, unlike the two MaterialButtons, so the view under closeBtn must
      // be an ImageButton or a subclass for this cast to pass.
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.saveCardBtn;
      MaterialButton saveCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveCardBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The arguments must stay in the constructor's
      // order, from authorizationInfoLabel through saveCardBtn.
      return new PaymentCardBinding((ConstraintLayout) rootView, authorizationInfoLabel,
          cardErrorLabel, cardInput, closeBtn, saveCardBtn);
    }
    // id holds the failed lookup's id, which getResourceName turns into the package:type/entry
    // name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
