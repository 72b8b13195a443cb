/*
 * Gives typed access to a ConstraintLayout screen made of image, text and divider views plus a
 * RecyclerView. It can inflate its own layout resource or bind a view inflated elsewhere, and
 * inflate always ends in bind. bind checks ten child IDs in a fixed order and stops at the first
 * absent one, so one run reports at most one missing view even if several are gone. All fields are
 * final and set once in the private constructor, so a binding keeps pointing at the views found at
 * bind time.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView alertIcn;
    public final ImageView logo;
    public final TextView name;
    /**
     * divider and headerDivider are typed as plain View, so the lookup accepts any view class
     * under their IDs and applies no cast.
     */
    public final View divider;
    public final TextView subtitle;
    public final View headerDivider;
    public final TextView status;
    public final TextView monthLabel;
    public final TextView date;
    public final RecyclerView vehicleList;

    private DetailListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull View view, @NonNull TextView textView2, @NonNull View view2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.alertIcn = imageView;
        this.logo = imageView2;
        this.name = textView;
        this.divider = view;
        this.subtitle = textView2;
        this.headerDivider = view2;
        this.status = textView3;
        this.monthLabel = textView4;
        this.date = textView5;
        this.vehicleList = recyclerView;
    }

    @NonNull
    public static DetailListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent goes to the inflater only so layout params come from it; attaching is left to
        // the addView below, which needs a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(2131558567, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DetailListBinding bind(@NonNull View view) {
        // Lookups follow the constructor's parameter order, and i is overwritten before each one
        // so the thrown message names the first failing ID: with both images found but the next
        // TextView absent, i is 2131361968.
        int i = 2131361881;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = 2131361904;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = 2131361968;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = 2131362241;
                    // No cast here because the field is a plain View; only a null result stops
                    // binding.
                    View dividerView = ViewBindings.findChildViewById(view, i);
                    if (dividerView != null) {
                        i = 2131362267;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = 2131362467;
                            View separatorView = ViewBindings.findChildViewById(view, i);
                            if (separatorView != null) {
                                i = 2131362499;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = 2131362724;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = 2131362918;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = 2131363417;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                            if (recyclerView != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all ten children are found, so a wrong root
                                                // type with every child present still throws
                                                // ClassCastException.
                                                return new DetailListBinding((ConstraintLayout) view, imageView, imageView2, textView, dividerView, textView2, separatorView, textView3, textView4, textView5, recyclerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
