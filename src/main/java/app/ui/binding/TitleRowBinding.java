/*
 * Binds an already inflated ConstraintLayout row with a tag TextView and a divider View, looked up
 * by resource ID in that order, and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tagText;
    public final View divider;

    private TitleRowBinding(ConstraintLayout constraintLayout, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.tagText = textView;
        this.divider = view;
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View view) {
        int i = 2131363198;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = 2131363199;
            // The divider is taken as a plain View with no cast, so any view type under that ID is
            // accepted.
            View dividerView = ViewBindings.findChildViewById(view, i);
            if (dividerView != null) {
                // The root is cast only after both children are found, so a wrong root type throws
                // ClassCastException at this point.
                return new TitleRowBinding((ConstraintLayout) view, textView, dividerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
