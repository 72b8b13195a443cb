/*
 * Binds a ConstraintLayout card made of image, layout, text, scroll and list views and inflates
 * its layout resource when asked. Two pairs of fields share one object: list and priceRecycler are
 * the same RecyclerView, and content is the root that getRoot returns. The one-argument inflate
 * delegates with no parent, so the root gets no parent-derived layout params and stays unattached.
 * bind checks seven children in order and throws on the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollableCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    /**
     * layout is a separate child found by its own ID, not the root; the root is exposed as
     * content.
     */
    public final ConstraintLayout layout;
    public final TextView title;
    public final HorizontalScrollView scroller;
    public final ImageView image;
    public final RecyclerView list;
    /** The same view as list, under the name the support screen's price cards use. */
    public final RecyclerView priceRecycler;
    /**
     * Assigned the root view itself, so it is the same object getRoot returns.
     */
    public final ConstraintLayout content;
    public final TextView subtitle;

    private ScrollableCardBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, HorizontalScrollView horizontalScrollView, ImageView imageView2, RecyclerView recyclerView, ConstraintLayout constraintLayout3, TextView textView2) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.layout = constraintLayout2;
        this.title = textView;
        this.scroller = horizontalScrollView;
        this.image = imageView2;
        this.list = recyclerView;
        this.priceRecycler = recyclerView;
        this.content = constraintLayout3;
        this.subtitle = textView2;
    }

    @NonNull
    public static ScrollableCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the attach flag must stay false, since the three-argument form calls
        // addView on the parent when it is true.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ScrollableCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(2131558851, viewGroup, false);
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
    public static ScrollableCardBinding bind(@NonNull View view) {
        // i tracks the current lookup: with the icon, layout, title and scroller found but the
        // image absent, i is 2131362917 at the throw.
        int i = 2131361925;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = 2131361927;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = 2131361928;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = 2131361929;
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, i);
                    if (horizontalScrollView != null) {
                        i = 2131362917;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = 2131362919;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                // The cast comes after six children are found and before the
                                // subtitle lookup, so a wrong root type throws ClassCastException
                                // even when the subtitle is also absent.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                i = 2131363338;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    // constraintLayout2 is passed as both root and content;
                                    // recyclerView is passed once and the constructor stores it in
                                    // both list and priceRecycler.
                                    return new ScrollableCardBinding(constraintLayout2, imageView, constraintLayout, textView, horizontalScrollView, imageView2, recyclerView, constraintLayout2, textView2);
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
