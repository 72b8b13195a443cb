/*
 * Gives typed access to the views of a selectable vehicle row under a DisabledLayout root: battery
 * indicator, guideline, divider, name and status labels, options button, check box and image. The
 * no-parent inflate delegates to the three-argument one, which inflates and then binds. bind can
 * also be applied directly to an existing row root.
 */
package app.includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.R;
import bike.donkey.core.android.widgets.BatteryWidget;
import bike.donkey.core.android.widgets.DisabledLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemSelectableVehicleBinding implements ViewBinding {
  @NonNull
  private final DisabledLayout rootView;

  @NonNull
  public final BatteryWidget batteryIndicator;

  @NonNull
  public final Guideline horizontalGuide;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageButton optionsButton;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final MaterialCheckBox vehicleCheck;

  @NonNull
  public final ImageView vehicleImage;

  /**
   * Refers to the same DisabledLayout object as rootView, since both fields are filled from the
   * one root view.
   */
  @NonNull
  public final DisabledLayout container;

  private ItemSelectableVehicleBinding(@NonNull DisabledLayout rootView,
      @NonNull BatteryWidget batteryIndicator, @NonNull Guideline horizontalGuide,
      @NonNull View itemDivider, @NonNull TextView nameLabel, @NonNull ImageButton optionsButton,
      @NonNull TextView statusLabel, @NonNull MaterialCheckBox vehicleCheck,
      @NonNull ImageView vehicleImage, @NonNull DisabledLayout container) {
    this.rootView = rootView;
    this.batteryIndicator = batteryIndicator;
    this.horizontalGuide = horizontalGuide;
    this.itemDivider = itemDivider;
    this.nameLabel = nameLabel;
    this.optionsButton = optionsButton;
    this.statusLabel = statusLabel;
    this.vehicleCheck = vehicleCheck;
    this.vehicleImage = vehicleImage;
    this.container = container;
  }

  @Override
  @NonNull
  public DisabledLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached row: with no parent, the root's layout attributes are not turned into
   * LayoutParams and nothing is attached.
   */
  @NonNull
  public static ItemSelectableVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the row root that bind expects. A null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_selectable_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all eight child ids in the order listed. The first absent one ends the search and is
   * named in the exception, even if later ones are missing too.
   */
  @NonNull
  public static ItemSelectableVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.batteryIndicator;
      BatteryWidget batteryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (batteryIndicator == null) {
        break missingId;
      }

      id = R.id.horizontal_guide;
      Guideline horizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuide == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.optionsBtn;
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.vehicleCheck;
      MaterialCheckBox vehicleCheck = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCheck == null) {
        break missingId;
      }

      id = R.id.vehicleImg;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      // No lookup is needed for container because it is the root itself. The cast fails with
      // ClassCastException if rootView is not a DisabledLayout.
      DisabledLayout container = (DisabledLayout) rootView;

      return new ItemSelectableVehicleBinding((DisabledLayout) rootView, batteryIndicator,
          horizontalGuide, itemDivider, nameLabel, optionsButton, statusLabel, vehicleCheck,
          vehicleImage, container);
    }
    // Resolves the numeric id to its resource name. For example, a missing options button is
    // reported by its entry name optionsBtn, not by the field name optionsButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
