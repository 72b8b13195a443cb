/*
 * Wraps the details_panel view tree, rooted at a ConstraintLayout, exposing fourteen child views
 * including nested panels, a guideline and two plainly typed views. Either inflate overload builds
 * the tree from R.layout.details_panel and passes it to bind. bind resolves each child in a fixed
 * order and throws on the first missing ID, so a returned binding has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class DetailsPanelBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView iconView;
    public final TextView titleView;
    public final ConstraintLayout panelTop;
    public final ImageView thumbView;
    public final TextView subtitleView;
    public final ConstraintLayout panelLeft;
    public final ConstraintLayout panelRight;
    public final TextView captionView;
    public final Guideline guideline;
    public final TextView footerView;
    /**
     * Typed as plain View, so any view class with this ID satisfies the lookup; the other fields
     * need a view of a compatible class.
     */
    public final View rentalIndicator;
    public final TextView timeLabel;
    public final View addVehicleLayout;
    public final TextView nearestHubDistanceLabel;

    private DetailsPanelBinding(
            ConstraintLayout root, ImageView imageViewIcon, TextView textViewTitle,
            ConstraintLayout panelTop, ImageView imageViewThumb, TextView textViewSubtitle,
            ConstraintLayout panelLeft, ConstraintLayout panelRight, TextView textViewCaption,
            Guideline guideline, TextView textViewFooter, View rentalIndicator, TextView timeLabel,
            View addVehicleLayout, TextView nearestHubDistanceLabel
    ) {
        this.rootLayout = root;
        this.iconView = imageViewIcon;
        this.titleView = textViewTitle;
        this.panelTop = panelTop;
        this.thumbView = imageViewThumb;
        this.subtitleView = textViewSubtitle;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.captionView = textViewCaption;
        this.guideline = guideline;
        this.footerView = textViewFooter;
        this.rentalIndicator = rentalIndicator;
        this.timeLabel = timeLabel;
        this.addVehicleLayout = addVehicleLayout;
        this.nearestHubDistanceLabel = nearestHubDistanceLabel;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static DetailsPanelBinding bind(View root) {
        // Tracks the ID of the current lookup; each statement sets it immediately before the
        // search, which keeps the failure message aligned with the view that was not found.
        int id;
        missingId: {
            id = R.id.imageViewIcon;
            // findChildViewById searches below root, and its generic result is cast to the
            // declared type at assignment, so a view with the right ID but an incompatible class
            // raises ClassCastException rather than the missing-view error.
            ImageView imageViewIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (imageViewIcon == null) break missingId; id = R.id.textViewTitle;
            TextView textViewTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewTitle == null) break missingId; id = R.id.panelTop;
            ConstraintLayout panelTop = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (panelTop == null) break missingId; id = R.id.imageViewThumb;
            ImageView imageViewThumb = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (imageViewThumb == null) break missingId; id = R.id.textViewSubtitle;
            TextView textViewSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewSubtitle == null) break missingId; id = R.id.panelLeft;
            ConstraintLayout panelLeft = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (panelLeft == null) break missingId; id = R.id.panelRight;
            ConstraintLayout panelRight = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (panelRight == null) break missingId; id = R.id.textViewCaption;
            TextView textViewCaption = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewCaption == null) break missingId; id = R.id.guideline;
            Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (guideline == null) break missingId; id = R.id.textViewFooter;
            TextView textViewFooter = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewFooter == null) break missingId; id = R.id.rentalIndicator;
            View rentalIndicator = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (rentalIndicator == null) break missingId; id = R.id.timeLabel;
            TextView timeLabel = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (timeLabel == null) break missingId; id = R.id.addVehicleLayout;
            View addVehicleLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (addVehicleLayout == null) break missingId; id = R.id.nearestHubDistanceLabel;
            TextView nearestHubDistanceLabel = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (nearestHubDistanceLabel == null) break missingId;

            // Arguments must stay in constructor order; since several share a type, such as the
            // TextViews or the ConstraintLayout panels, a swap would still compile but wire fields
            // to the wrong views.
            return new DetailsPanelBinding((ConstraintLayout) root, imageViewIcon, textViewTitle, panelTop, imageViewThumb, textViewSubtitle, panelLeft, panelRight, textViewCaption, guideline, textViewFooter, rentalIndicator, timeLabel, addVehicleLayout, nearestHubDistanceLabel);
        }

        // For example, with every view up to panelRight present but textViewCaption absent, id
        // holds R.id.textViewCaption and getResourceName turns it into the full package:type/entry
        // name in the message.
        String missingRes = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingRes));
    }

    public static DetailsPanelBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent: the root is inflated without parent layout params and
        // left unattached.
        return DetailsPanelBinding.inflate(inflater, null, false);
    }

    public static DetailsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent is used only to generate layout params for the root; attachment is done
        // separately below, and calling with attach true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.details_panel, parent, false);
        if (attach)
            parent.addView(root);
        return DetailsPanelBinding.bind(root);
    }
}
