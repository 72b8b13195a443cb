/*
 * Holds typed references to the avatar image and name text of a ConstraintLayout row. The row can
 * be built by inflating its layout resource or by binding a view inflated elsewhere. inflate
 * always ends in bind, which looks up each child by resource ID and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class AvatarRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView avatar;
    public final TextView name;

    private AvatarRowBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.avatar = imageView;
        this.name = textView;
    }

    @NonNull
    public static AvatarRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it without attaching the row; the addView below attaches it only when asked, so a
        // true flag needs a non-null parent.
        View root = layoutInflater.inflate(2131558571, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarRowBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the final message names the first view not
        // found: with the avatar present and the name absent, i is 2131363338 at the throw.
        int i = 2131362502;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = 2131363338;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new AvatarRowBinding((ConstraintLayout) view, imageView, textView);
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
