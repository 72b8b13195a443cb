/*
 * Holds typed references to the views of the card_action layout, so callers can reach its button,
 * list and two text views without repeated lookups. Both inflate paths create the layout and hand
 * its root to bind. bind casts the root to a MaterialCardView, resolves each child by ID and
 * builds the instance, storing the root twice: privately for getRoot and publicly as cardView. A
 * missing child stops binding with a NullPointerException that names that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.R;

public final class CardActionBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final MaterialCardView cardView;

    public final TextView subtitleText;

    public final RecyclerView recyclerView;

    public final ImageButton actionButton;

    public final TextView titleText;

    private CardActionBinding(MaterialCardView rootView0, MaterialCardView cardView,
            ImageButton actionButton, RecyclerView recyclerView, TextView titleText,
            TextView subtitleText) {
        // bind passes the same object for rootView0 and cardView, so getRoot() and cardView always
        // refer to one view.
        this.rootView = rootView0;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardActionBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block contains no break. A failed null check simply drops out of the nested
        // ifs to the throw below. id always holds the ID looked up last, so the message names the
        // first missing child. For example, if the button is present but the list is absent, id is
        // R.id.card_action_recycler_view and the title and subtitle are never queried.
        missingId: {
            // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
            // ClassCastException rather than the missing-ID error.
            MaterialCardView view = (MaterialCardView) rootView;

            id = R.id.action_button;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.card_action_recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.card_action_title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.card_action_subtitle_text;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            return new CardActionBinding(view, view, actionButton, recyclerView, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardActionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout parameters and stays detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CardActionBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout parameters, and
        // the call returns the inflated root rather than the parent, so bind always receives the
        // card. A true flag then attaches it through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.card_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
