/*
 * Binds a LinearLayout holding a MaxHeightRecyclerView and a TextView, exposing the root through
 * getRoot and again as container. bind requires both children and throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bike.donkey.core.android.widgets.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuggestionListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final MaxHeightRecyclerView list;
    public final TextView emptyText;

    private SuggestionListBinding(LinearLayout linearLayout, LinearLayout linearLayout2, MaxHeightRecyclerView maxHeightRecyclerView, TextView textView) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.list = maxHeightRecyclerView;
        this.emptyText = textView;
    }

    @NonNull
    public static SuggestionListBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before either child is checked.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = 2131363068;
        MaxHeightRecyclerView maxHeightRecyclerView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(view, i);
        if (maxHeightRecyclerView != null) {
            // Reassigned only after the list is found, so a missing list is reported under its own
            // ID and a missing text under 2131363069.
            i = 2131363069;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The same LinearLayout fills both the rootView and container slots.
                return new SuggestionListBinding(linearLayout, linearLayout, maxHeightRecyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
