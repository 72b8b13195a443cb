/*
 * Binds a FrameLayout that wraps a single ListPicker and can inflate its layout resource when
 * needed. The root FrameLayout is exposed both through getRoot and as the container field. Binding
 * fails with a NullPointerException naming the picker's ID if the picker is not among the root's
 * descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bike.donkey.core.android.widgets.ListPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPickerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ListPicker picker;
    public final FrameLayout container;

    private ListPickerBinding(FrameLayout frameLayout, ListPicker listPicker, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.picker = listPicker;
        this.container = frameLayout2;
    }

    @NonNull
    public static ListPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the addView below and
        // requires a non-null parent.
        View root = layoutInflater.inflate(2131558570, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPickerBinding bind(@NonNull View view) {
        int i = 2131362575;
        ListPicker listPicker = (ListPicker) ViewBindings.findChildViewById(view, i);
        if (listPicker != null) {
            // The view is cast twice to the same type, so rootView and container receive the same
            // object.
            return new ListPickerBinding((FrameLayout) view, listPicker, (FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
