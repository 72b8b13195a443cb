/*
 * Binds a small badge made of a message text and an icon under a ConstraintLayout root. inflate
 * creates it and passes it to bind, which casts the root, finds both children by ID and throws
 * naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceBadgeBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TextView messageText;

    private final ConstraintLayout root;

    private PriceBadgeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull ImageView imageView) {
        this.root = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.messageText = textView;
        this.iconImage = imageView;
    }

    @NonNull
    public static PriceBadgeBinding bind(@NonNull View view) {
        // The cast comes before the lookups, so a wrong root type fails with ClassCastException
        // before any missing-child check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = 2131363191;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363191);
        if (textView != null) {
            i = 2131363192;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363192);
            if (imageView != null) {
                // The root is passed twice, so contentLayout and root are the same
                // ConstraintLayout.
                return new PriceBadgeBinding(constraintLayout, constraintLayout, textView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PriceBadgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(2131558598, viewGroup, false);
        // With z true, a null viewGroup throws NullPointerException at addView, and bind runs only
        // after the view is attached.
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
