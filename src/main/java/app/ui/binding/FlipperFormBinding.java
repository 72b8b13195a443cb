/*
 * Binds a form screen rooted in a CoordinatorLayout. The form holds a ViewFlipper, a text input
 * and its container, an error label, a status text, a submit button and a scroll view, plus the
 * included toolbar wrapped in its own binding. inflate creates the tree and calls bind, which
 * resolves eight children by ID in order and throws naming the first one it cannot find. The
 * binding then only hands out these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoAltBinding;

import bike.donkey.core.android.widgets.TextInputContainer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FlipperFormBinding implements ViewBinding {
    public final ViewFlipper flipper;
    public final ToolbarBackInfoAltBinding headerInclude;
    public final TextInputContainer inputContainer;
    public final MaterialButton submitBtn;
    public final NestedScrollView scrollView;
    public final TextView statusText;
    public final TextInputEditText textInput;

    private final CoordinatorLayout root;
    public final TextView errorLabel;

    /**
     * Parameters follow bind's lookup order. errorLabel and statusText are both TextViews, so
     * swapping their arguments compiles but wires the wrong views.
     */
    private FlipperFormBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewFlipper viewFlipper, @NonNull TextInputEditText textInputEditText, @NonNull TextInputContainer textInputContainer, @NonNull TextView textView, @NonNull ToolbarBackInfoAltBinding toolbarBackInfoAltBinding, @NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton materialButton, @NonNull TextView textView2) {
        this.root = coordinatorLayout;
        this.flipper = viewFlipper;
        this.textInput = textInputEditText;
        this.inputContainer = textInputContainer;
        this.errorLabel = textView;
        this.headerInclude = toolbarBackInfoAltBinding;
        this.scrollView = nestedScrollView;
        this.submitBtn = materialButton;
        this.statusText = textView2;
    }

    @NonNull
    public static FlipperFormBinding bind(@NonNull View view) {
        int i = 2131362033;
        ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, 2131362033);
        if (viewFlipper != null) {
            i = 2131362081;
            // The edit text and its TextInputContainer are separate lookups. Each must exist for
            // bind to succeed, and bind does not check that one sits inside the other.
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362081);
            if (textInputEditText != null) {
                i = 2131362082;
                TextInputContainer textInputContainer = (TextInputContainer) ViewBindings.findChildViewById(view, 2131362082);
                if (textInputContainer != null) {
                    i = 2131362334;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362334);
                    if (textView != null) {
                        i = 2131362466;
                        View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131362466);
                        if (viewFindChildViewById != null) {
                            // The toolbar is found as a plain View and converted by its own bind;
                            // an exception there propagates unchanged.
                            ToolbarBackInfoAltBinding toolbarBackInfoAltBinding = ToolbarBackInfoAltBinding.bind(viewFindChildViewById);
                            i = 2131363036;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131363036);
                            if (nestedScrollView != null) {
                                i = 2131363162;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131363162);
                                if (materialButton != null) {
                                    i = 2131363342;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363342);
                                    if (textView2 != null) {
                                        // The root is cast to CoordinatorLayout only here, after
                                        // all eight lookups, so any other root type throws
                                        // ClassCastException at this point.
                                        return new FlipperFormBinding((CoordinatorLayout) view, viewFlipper, textInputEditText, textInputContainer, textView, toolbarBackInfoAltBinding, nestedScrollView, materialButton, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FlipperFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FlipperFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so the returned view is the layout's own root, which
        // bind needs. addView below attaches it when z is true, and that case requires a non-null
        // viewGroup.
        View viewInflate = layoutInflater.inflate(2131558817, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
