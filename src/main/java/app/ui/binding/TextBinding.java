/*
 * Wraps the text layout, whose root is itself a TextView. bind rejects a null root, casts it, and
 * stores the same TextView as both the private root and the public textView field, so callers may
 * use either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class TextBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView textView;

    private TextBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException whose message is "rootView", before
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup because the root is the only view. A root that is not a
        // TextView fails here with ClassCastException.
        TextView textView = (TextView) rootView;

        return new TextBinding(textView, textView);
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the TextView gets no parent layout parameters.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TextBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned value is the TextView itself.
        // A true flag then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
