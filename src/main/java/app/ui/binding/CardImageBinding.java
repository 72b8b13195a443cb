/*
 * Binds the card, icon and label of an already inflated layout whose root is a LinearLayout. The
 * class offers only bind and no inflate method, so the caller must create the view elsewhere.
 * Children are looked up one after another inside nested null checks, and the root is cast only in
 * the final constructor call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.R;

public final class CardImageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialCardView dropoffInfoCard;

    public final ImageView iconImage;

    public final TextView labelText;

    private CardImageBinding(LinearLayout rootView0, MaterialCardView cardView, ImageView iconImage,
            TextView labelText) {
        this.rootView = rootView0;
        // The MaterialCardView found under R.id.card_view is stored here as dropoffInfoCard.
        this.dropoffInfoCard = cardView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so on failure the message names the first child not
        // found. For example, it names icon_image when the card exists but the image does not.
        missingId: {
            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.icon_image;
                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.card_image_label_text;
                    TextView labelText = ViewBindings.findChildViewById(rootView, id);
                    if (labelText != null) {
                        // The cast comes only after all three children are found. A root that is
                        // not a LinearLayout but has every child present throws ClassCastException
                        // here.
                        return new CardImageBinding((LinearLayout) rootView, cardView, iconImage, labelText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
