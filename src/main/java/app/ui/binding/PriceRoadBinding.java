/*
 * Binds a ConstraintLayout-rooted layout to six child views: an ImageView, a MaterialButton, a
 * MaterialCheckBox, two TextViews and a PriceRoadWidget. inflate builds the layout from its
 * resource and sends the root to bind. bind resolves the children in a fixed order and returns a
 * holder only when all six are found, otherwise it throws naming the first id missing. getRoot
 * returns the root so a caller can place or show it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvizo.bike.android.widgets.price_road.PriceRoadWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class PriceRoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueWithJustRideBtn;

  /**
   * Typed as MaterialCheckBox, so its checked state is read through the standard compound-button
   * methods.
   */
  @NonNull
  public final MaterialCheckBox dontShowAgainCheck;

  /**
   * A custom widget type; bind stores whatever view carries its id, so the view at that id must
   * really be a PriceRoadWidget or the assignment fails with ClassCastException.
   */
  @NonNull
  public final PriceRoadWidget pricingRoad;

  @NonNull
  public final TextView justRideDescriptionLabel;

  @NonNull
  public final TextView justRideTitleLabel;

  @NonNull
  public final ImageView closeJustRideBtn;

  /**
   * Parameters follow bind's lookup order. justRideDescriptionLabel and justRideTitleLabel are
   * both TextView and can be swapped silently.
   */
  private PriceRoadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeJustRideBtn,
      @NonNull MaterialButton continueWithJustRideBtn, @NonNull MaterialCheckBox dontShowAgainCheck,
      @NonNull TextView justRideDescriptionLabel, @NonNull TextView justRideTitleLabel, @NonNull PriceRoadWidget pricingRoad) {
    this.rootView = rootView;
    this.closeJustRideBtn = closeJustRideBtn;
    this.continueWithJustRideBtn = continueWithJustRideBtn;
    this.dontShowAgainCheck = dontShowAgainCheck;
    this.justRideDescriptionLabel = justRideDescriptionLabel;
    this.justRideTitleLabel = justRideTitleLabel;
    this.pricingRoad = pricingRoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is attached
    // nowhere; the caller adds getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root, not parent; attaching
    // is done separately below.
    View root = inflater.inflate(2131558732, parent, false);
    // With attachToParent true the parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRoadBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, on a break, it still names the view not found.
    int id;
    missingId: {
      id = 2131362079;
      ImageView closeJustRideBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeJustRideBtn == null) {
        break missingId;
      }

      id = 2131362131;
      MaterialButton continueWithJustRideBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithJustRideBtn == null) {
        break missingId;
      }

      id = 2131362249;
      MaterialCheckBox dontShowAgainCheck = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainCheck == null) {
        break missingId;
      }

      id = 2131362589;
      TextView justRideDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (justRideDescriptionLabel == null) {
        break missingId;
      }

      id = 2131362595;
      TextView justRideTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (justRideTitleLabel == null) {
        break missingId;
      }

      id = 2131362922;
      PriceRoadWidget pricingRoad = ViewBindings.findChildViewById(rootView, id);
      if (pricingRoad == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new PriceRoadBinding((ConstraintLayout) rootView, closeJustRideBtn, continueWithJustRideBtn, dontShowAgainCheck,
          justRideDescriptionLabel, justRideTitleLabel, pricingRoad);
    }
    // Resolves the numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
