/*
 * Binds a FrameLayout form made of two MaterialButtons, two TextViews, a TextInputEditText and a
 * TextInputContainer, and can inflate its own layout resource. The one-argument inflate delegates
 * to the full version with a null parent and no attach, and the full version always ends in bind.
 * bind checks six children in order and stops at the first one not found, putting its resource
 * name in the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bike.donkey.core.android.widgets.TextInputContainer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputFormBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialButton primaryButton;
    public final TextView titleView;
    public final MaterialButton secondaryButton;
    public final TextInputEditText input;
    public final TextInputContainer container;
    public final TextView hintView;

    private TextInputFormBinding(@NonNull FrameLayout frameLayout, @NonNull MaterialButton materialButton, @NonNull TextView textView, @NonNull MaterialButton materialButton2, @NonNull TextInputEditText textInputEditText, @NonNull TextInputContainer textInputContainer, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.primaryButton = materialButton;
        this.titleView = textView;
        this.secondaryButton = materialButton2;
        this.input = textInputEditText;
        this.container = textInputContainer;
        this.hintView = textView2;
    }

    @NonNull
    public static TextInputFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing null with false keeps addView from running; the inflated root is left unattached
        // and has no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextInputFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params;
        // attaching waits for the addView below, which needs a non-null parent.
        View root = layoutInflater.inflate(2131558518, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextInputFormBinding bind(@NonNull View view) {
        // i is overwritten before each lookup: with both buttons and the title found but the edit
        // text absent, i is 2131363219 when the throw runs.
        int i = 2131361921;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = 2131362713;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = 2131363162;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                if (materialButton2 != null) {
                    i = 2131363219;
                    // The edit text and its container are both searched for from the root, so the
                    // edit text is found whether or not it sits inside the container.
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                    if (textInputEditText != null) {
                        i = 2131363256;
                        TextInputContainer textInputContainer = (TextInputContainer) ViewBindings.findChildViewById(view, i);
                        if (textInputContainer != null) {
                            i = 2131363342;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The FrameLayout cast comes last, after all six children are
                                // found, so a wrong root type shows up as ClassCastException only
                                // then.
                                return new TextInputFormBinding((FrameLayout) view, materialButton, textView, materialButton2, textInputEditText, textInputContainer, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
