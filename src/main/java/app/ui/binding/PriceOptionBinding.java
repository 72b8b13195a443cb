/*
 * Wraps a price-option view tree rooted at a ConstraintLayout, exposing title, subtitle and price
 * texts, a price road widget and a radio button. It has only bind, which looks the five children
 * up in order and throws on the first missing ID; MainScreenBinding2 calls it on its
 * R.id.menu_container view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

import com.cyvizo.bike.android.widgets.price_road.PriceRoadWidget;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class PriceOptionBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final PriceRoadWidget priceRoad;
    public final MaterialRadioButton radioButton;

    private PriceOptionBinding(
            ConstraintLayout root,
            TextView textViewTitle,
            TextView textViewSubtitle,
            TextView textViewPrice,
            PriceRoadWidget priceRoadWidget,
            MaterialRadioButton radioButton
    ) {
        this.rootLayout = root;
        this.titleView = textViewTitle;
        this.subtitleView = textViewSubtitle;
        this.priceView = textViewPrice;
        this.priceRoad = priceRoadWidget;
        this.radioButton = radioButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static PriceOptionBinding bind(View root) {
        // Updated before each lookup so the exception below names the view that was not found,
        // e.g. R.id.priceRoad when the three text views exist but the widget does not.
        int id;
        missingId: {
            id = R.id.textViewPriceTitle;
            TextView textViewTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewTitle == null) break missingId; id = R.id.textViewPriceSubtitle;
            TextView textViewSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewSubtitle == null) break missingId; id = R.id.textViewPrice;
            TextView textViewPrice = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewPrice == null) break missingId; id = R.id.priceRoad;
            PriceRoadWidget priceRoad = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (priceRoad == null) break missingId; id = R.id.radioButton;
            MaterialRadioButton radioButton = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (radioButton == null) break missingId;

            // Field order follows the constructor: the view found under R.id.textViewPriceTitle
            // becomes titleView and R.id.textViewPriceSubtitle becomes subtitleView; the root must
            // be a ConstraintLayout or the cast throws.
            return new PriceOptionBinding(
                    (ConstraintLayout) root,
                    textViewTitle, textViewSubtitle, textViewPrice, priceRoad, radioButton
            );
        }

        // getResourceName expands the numeric ID into its package:type/entry form for the message;
        // only this first missing ID is included.
        String missingRes = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingRes));
    }
}
