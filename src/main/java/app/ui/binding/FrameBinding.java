/*
 * Wraps the frame layout, whose root is a FrameLayout with no bound children. bind only checks for
 * null and casts the root. Both inflate methods end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class FrameBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FrameBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // A null root becomes a NullPointerException with the message "rootView" before the cast
        // is reached. A non-null root of another type throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout view = (FrameLayout) rootView;

        return new FrameBinding(view);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the frame is neither attached nor given parent layout parameters.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The frame is inflated detached. When attachToParent is true it is added to parent, which
        // must then be non-null.
        View root = inflater.inflate(R.layout.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
