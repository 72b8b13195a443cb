/*
 * Wraps the card_recycler layout, whose MaterialCardView root must contain one RecyclerView.
 * inflate creates the view, optionally adds it to a parent, and passes it to bind. bind checks for
 * the list and stores the root both as the private root and as the public cardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.R;

public final class CardRecyclerBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final MaterialCardView cardView;

    public final RecyclerView recyclerView;

    private CardRecyclerBinding(MaterialCardView rootView0, MaterialCardView cardView,
            RecyclerView recyclerView) {
        this.rootView = rootView0;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardRecyclerBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root of another type fails with ClassCastException before the
        // list is looked up.
        MaterialCardView view = (MaterialCardView) rootView;

        int id = R.id.card_recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // With a single required child this is one if rather than a labelled block, and the
        // message always names card_recycler_view.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CardRecyclerBinding(view, view, recyclerView);
    }

    /**
     * This is the only inflate method here. Callers without a parent pass null and false; passing
     * true requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static CardRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so that the returned view is the card itself, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.card_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
