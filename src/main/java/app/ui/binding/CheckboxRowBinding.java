/*
 * Holds typed references to the check box and the label inside one inflated row whose root is a
 * ConstraintLayout. inflate creates the row from a layout resource and hands it to bind. bind
 * finds both children by ID and fails at once when either is absent. getRoot then exposes the row
 * view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxRowBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final TextView labelText;

    private final ConstraintLayout root;

    private CheckboxRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CheckBox checkBox, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.checkBox = checkBox;
        this.labelText = textView;
    }

    @NonNull
    public static CheckboxRowBinding bind(@NonNull View view) {
        // i always holds the ID being looked up. If the check box is found but the label is not, i
        // has already moved to the label's ID, so the exception names the label's resource.
        int i = 2131362064;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, 2131362064);
        if (checkBox != null) {
            i = 2131363342;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363342);
            if (textView != null) {
                return new CheckboxRowBinding((ConstraintLayout) view, checkBox, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CheckboxRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(2131558602, viewGroup, false);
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
