/*
 * Gives typed access to the six required child views of the form layout, whose root is a
 * LinearLayout. inflate delegates to inflateWithParent, which inflates the layout, optionally
 * attaches it to a parent, and always ends in bind. bind resolves the children in a fixed order
 * and throws a NullPointerException naming the first absent ID. Nothing is looked up again after
 * construction, so the fields stay tied to the view tree that was bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.DisabledButton;

import com.google.android.material.textfield.TextInputEditText;

import app.R;

public final class FormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextInputEditText inputField;

    public final FrameLayout progressContainer;

    public final AppCompatSpinner countrySpinner;

    public final DisabledButton submitButton;

    public final TextView errorText;

    public final TextView labelText;

    /**
     * Parameters are ordered differently from the field declarations. bind passes its arguments in
     * this constructor's order, so any reordering here must be matched at that call.
     */
    private FormBinding(LinearLayout rootView0, DisabledButton submitButton,
            FrameLayout progressContainer, AppCompatSpinner countrySpinner, TextView labelText,
            TextInputEditText inputField, TextView errorText) {
        this.rootView = rootView0;
        this.submitButton = submitButton;
        this.progressContainer = progressContainer;
        this.countrySpinner = countrySpinner;
        this.labelText = labelText;
        this.inputField = inputField;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: submit_button, progress_container, country_spinner,
        // label_text, input_field, error_text. id is reassigned before each call. If every view is
        // present except input_field, the thrown message names input_field and error_text is never
        // queried.
        missingId: {
            id = R.id.submit_button;
            DisabledButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = R.id.progress_container;
                FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
                if (progressContainer != null) {
                    id = R.id.country_spinner;
                    AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
                    if (countrySpinner != null) {
                        id = R.id.label_text;
                        TextView labelText = ViewBindings.findChildViewById(rootView, id);
                        if (labelText != null) {
                            id = R.id.input_field;
                            TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
                            if (inputField != null) {
                                id = R.id.error_text;
                                TextView errorText = ViewBindings.findChildViewById(rootView, id);
                                if (errorText != null) {
                                    // The root is cast to LinearLayout only after all six children
                                    // are found.
                                    return new FormBinding((LinearLayout) rootView, submitButton, progressContainer, countrySpinner, labelText, inputField, errorText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message. It throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the form root gets no parent layout parameters and is not
        // attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so that inflate returns the form root rather than the
        // parent. The separate addView produces the same tree, while bind still receives the root.
        View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
