/*
 * Binds one list row under a ConstraintLayout root: an icon, a badge image, title, subtitle and
 * caption texts, and a separator view. inflate creates the row, optionally adds it to a parent and
 * passes it to bind. bind looks up the six children by ID in order and throws on the first one
 * that is missing.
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

public final class ListItemBinding implements ViewBinding {
    public final ImageView badge;
    public final TextView caption;
    public final ImageView icon;
    private final ConstraintLayout root;
    public final View separator;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Arguments follow lookup order (separator, icon, title, subtitle, badge, caption), which
     * differs from the field declaration order. The three TextView parameters are interchangeable
     * to the compiler.
     */
    private ListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.separator = view;
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.badge = imageView2;
        this.caption = textView3;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        int i = 2131361971;
        // The separator is accepted as any View class; only its presence is checked.
        View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131361971);
        if (viewFindChildViewById != null) {
            i = 2131362211;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362211);
            if (imageView != null) {
                i = 2131362925;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362925);
                if (textView != null) {
                    i = 2131363058;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363058);
                    if (textView2 != null) {
                        i = 2131363079;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131363079);
                        if (imageView2 != null) {
                            i = 2131363081;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363081);
                            if (textView3 != null) {
                                // The root is cast last, after all six lookups succeed.
                                return new ListItemBinding((ConstraintLayout) view, viewFindChildViewById, imageView, textView, textView2, imageView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the badge lookup returns null, i was already set to its ID, and
        // getResourceName puts that entry's name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(2131558597, viewGroup, false);
        // A true z with a null viewGroup throws NullPointerException at addView.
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
