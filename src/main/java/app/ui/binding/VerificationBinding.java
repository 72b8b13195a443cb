/*
 * Binds the verification layout: a ConstraintLayout root holding several text views, a Flow helper
 * and a VerificationFormWidget. Inflation goes through inflateWithParent into bind. bind resolves
 * seven IDs in a fixed order and throws a NullPointerException naming the first one that is
 * absent. Once bind returns, every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.VerificationFormWidget;

import app.R;

public final class VerificationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Flow is a ConstraintLayout helper rather than a visible widget, but bind requires it like
     * any other child.
     */
    public final Flow flow;

    /**
     * Holds the TextView found under R.id.error_text; no ID matching the field name is looked up.
     */
    public final TextView footerText;

    /**
     * Looked up under R.id.verification_title_text; subtitleText comes from
     * R.id.verification_subtitle_text.
     */
    public final TextView titleText;

    public final TextView hintText;

    public final TextView subtitleText;

    /**
     * The VerificationFormWidget under R.id.verification_form. It is the last lookup in bind.
     */
    public final VerificationFormWidget verificationForm;

    public final TextView captionText;

    /**
     * The parameter order matches bind's lookup order, and bind passes the error_text view in the
     * footerText slot.
     */
    private VerificationBinding(ConstraintLayout rootView0, TextView titleText, TextView subtitleText,
            TextView captionText, Flow flow, TextView hintText, TextView footerText,
            VerificationFormWidget verificationForm) {
        this.rootView = rootView0;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.flow = flow;
        this.hintText = hintText;
        this.footerText = footerText;
        this.verificationForm = verificationForm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerificationBinding bind(@NonNull View rootView) {
        int id;
        // The block falls through to the throw on the first null. For example, with every view
        // present up to hint_text but error_text missing, id is R.id.error_text, so the message
        // names error_text and verification_form is never queried.
        missingId: {
            id = R.id.verification_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.verification_subtitle_text;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.caption_text;
                    TextView captionText = ViewBindings.findChildViewById(rootView, id);
                    if (captionText != null) {
                        id = R.id.flow;
                        Flow flow = ViewBindings.findChildViewById(rootView, id);
                        if (flow != null) {
                            id = R.id.hint_text;
                            TextView hintText = ViewBindings.findChildViewById(rootView, id);
                            if (hintText != null) {
                                id = R.id.error_text;
                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    id = R.id.verification_form;
                                    VerificationFormWidget verificationForm = ViewBindings.findChildViewById(rootView, id);
                                    if (verificationForm != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // seven children are found. A root of another type throws
                                        // ClassCastException here.
                                        return new VerificationBinding((ConstraintLayout) rootView, titleText, subtitleText, captionText, flow, hintText, footerText, verificationForm);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the failing ID becomes the message of the NullPointerException that
        // callers receive.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static VerificationBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so that bind receives the ConstraintLayout root itself. When the
        // flag is true the root is added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
