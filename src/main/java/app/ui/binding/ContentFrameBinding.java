/*
 * Binds a screen layout, rooted in a ConstraintLayout, that holds an image and a fragment
 * container. Either inflate overload creates the view tree and passes it to bind. bind resolves
 * both children by ID in a fixed order and throws if one is missing, so a returned binding has
 * non-null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentFrameBinding implements ViewBinding {
    public final ImageView imageView;
    public final FragmentContainerView fragmentContentHost;

    private final ConstraintLayout root;

    private ContentFrameBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull FragmentContainerView fragmentContainerView) {
        this.root = constraintLayout;
        this.imageView = imageView;
        this.fragmentContentHost = fragmentContainerView;
    }

    @NonNull
    public static ContentFrameBinding bind(@NonNull View view) {
        int i = 2131361926;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131361926);
        if (imageView != null) {
            i = 2131362419;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131362419);
            if (fragmentContainerView != null) {
                // The root is cast only after both lookups succeed, so a root that is not a
                // ConstraintLayout raises ClassCastException here rather than the missing-view
                // error.
                return new ContentFrameBinding((ConstraintLayout) view, imageView, fragmentContainerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ContentFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ContentFrameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(2131558816, viewGroup, false);
        // With z true, viewGroup must be non-null or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
