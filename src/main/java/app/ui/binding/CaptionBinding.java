/*
 * Binds a ConstraintLayout root to its single label TextView and returns the root from getRoot,
 * throwing a NullPointerException that names the label's resource when the label is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView label;

    private CaptionBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.label = textView;
    }

    @NonNull
    public static CaptionBinding bind(@NonNull View view) {
        int i = 2131362334;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The root is cast only after the label is found, so a wrong root type surfaces as
            // ClassCastException and not as the missing-view error.
            return new CaptionBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
