/*
 * Wraps an already inflated ConstraintLayout badge and exposes its title, icon and caption, found
 * by resource ID. The root is exposed twice, through getRoot and as container. bind checks the
 * three children in order and throws on the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final ImageView icon;
    public final TextView caption;

    private BadgeBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.titleView = textView;
        this.icon = imageView;
        this.caption = textView2;
    }

    @NonNull
    public static BadgeBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the ID of the current lookup: if the title and icon are found but the caption
        // is not, i is 2131363424 at the throw and the message names that resource.
        int i = 2131363422;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = 2131363423;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = 2131363424;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The same root object fills both the rootView and container slots, so
                    // anything done through container acts on getRoot() as well.
                    return new BadgeBinding(constraintLayout, constraintLayout, textView, imageView, textView2);
                }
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
