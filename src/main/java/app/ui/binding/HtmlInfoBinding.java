/*
 * Binds a text block made of a title, an HTMLTextView for the description, a divider, a frame for
 * richer content and an inner LinearLayout, all under a LinearLayout root. inflate creates the
 * tree from a layout resource and calls bind. bind casts the root first, then finds five children
 * by ID and fails on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.HTMLTextView;

/**
 * Binds a LinearLayout whose root doubles as contentLayout, with a separate inner detailLayout.
 */
public final class HtmlInfoBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final HTMLTextView descriptionText;
    public final LinearLayout detailLayout;
    public final View divider;
    public final FrameLayout richContainer;

    private final LinearLayout root;
    public final TextView titleText;

    private HtmlInfoBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull HTMLTextView hTMLTextView, @NonNull LinearLayout linearLayout3, @NonNull View view, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.contentLayout = linearLayout2;
        this.descriptionText = hTMLTextView;
        this.detailLayout = linearLayout3;
        this.divider = view;
        this.richContainer = frameLayout;
        this.titleText = textView;
    }

    @NonNull
    public static HtmlInfoBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when all children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = 2131362212;
        HTMLTextView hTMLTextView = (HTMLTextView) ViewBindings.findChildViewById(view, 2131362212);
        if (hTMLTextView != null) {
            i = 2131362213;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362213);
            if (linearLayout2 != null) {
                i = 2131362241;
                // The divider is kept as a plain View, so any view class with this ID is accepted;
                // only its presence is checked.
                View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131362241);
                if (viewFindChildViewById != null) {
                    i = 2131363014;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363014);
                    if (frameLayout != null) {
                        i = 2131363342;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363342);
                        if (textView != null) {
                            // linearLayout is passed twice, making root and contentLayout one
                            // object. detailLayout is a different, looked-up child.
                            return new HtmlInfoBinding(linearLayout, linearLayout, hTMLTextView, linearLayout2, viewFindChildViewById, frameLayout, textView);
                        }
                    }
                }
            }
        }
        // i holds the ID of the lookup that returned null. For example, with only the title
        // missing, i was set to the last ID just before that lookup and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * This is the only inflate form here, so callers always supply a parent (or null) and the
     * attach flag.
     */
    @NonNull
    public static HtmlInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(2131558601, viewGroup, false);
        // The view is added before bind runs, so if bind throws, the new view is already a child
        // of viewGroup.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
