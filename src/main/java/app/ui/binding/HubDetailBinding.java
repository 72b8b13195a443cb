/*
 * Wraps the hub_detail view tree, rooted at a ConstraintLayout, exposing its texts, buttons, tag
 * layout, hub card widget and panels, plus a nested CardImageBinding for the status section. Both
 * inflate overloads inflate R.layout.hub_detail and delegate to bind, which resolves fifteen IDs
 * in order, casts the root into the body panel and throws on the first missing view. The root
 * appears twice: as the object getRoot returns and as bodyPanel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.R;

import bike.donkey.core.android.widgets.DisabledButton;
import bike.donkey.core.android.widgets.hub.HubCardWidget;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HubDetailBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView titleView;
    public final TextView subtitleView;
    public final DisabledButton confirmBtn;
    public final FrameLayout confirmSection;
    /**
     * Nested binding built by CardImageBinding.bind on the view found under R.id.statusSection,
     * rather than the raw view itself.
     */
    public final CardImageBinding statusSection;
    public final TextView dropoffSwitcher;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final FloatingActionButton filterBtn;
    public final FlexboxLayout filterLayout;
    public final HubCardWidget hubView;
    public final ConstraintLayout innerPanel;
    public final ConstraintLayout bodyPanel;
    public final Guideline guideline;
    public final TextView footerText;

    /**
     * Parameters are matched by position, not name: bind passes overlayFrame into confirmSection,
     * labelOne into dropoffSwitcher, labelTwo through labelFour into the fields of the same names,
     * floatingButton into filterBtn and tagsLayout into filterLayout.
     */
    private HubDetailBinding(
            ConstraintLayout root,
            TextView textTitle,
            TextView textSubtitle,
            DisabledButton actionButton,
            FrameLayout overlayContainer,
            CardImageBinding keyImageSection,
            TextView statLabel1,
            TextView statLabel2,
            TextView statValue1,
            TextView statValue2,
            FloatingActionButton fabLeft,
            FlexboxLayout layoutTags,
            HubCardWidget hubCard,
            ConstraintLayout myInnerConstraint,
            ConstraintLayout myConstraint,
            Guideline guideline,
            TextView myTextView
    ) {
        this.rootLayout = root;
        this.titleView = textTitle;
        this.subtitleView = textSubtitle;
        this.confirmBtn = actionButton;
        this.confirmSection = overlayContainer;
        this.statusSection = keyImageSection;
        this.dropoffSwitcher = statLabel1;
        this.labelTwo = statLabel2;
        this.labelThree = statValue1;
        this.labelFour = statValue2;
        this.filterBtn = fabLeft;
        this.filterLayout = layoutTags;
        this.hubView = hubCard;
        this.innerPanel = myInnerConstraint;
        this.bodyPanel = myConstraint;
        this.guideline = guideline;
        this.footerText = myTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static HubDetailBinding bind(View root) {
        // Holds the ID currently being resolved so the message after the labeled block names the
        // first missing view, e.g. R.id.labelThree when the labels before it exist but it does
        // not.
        int id;
        missingId: {
            id = R.id.textTitle;
            TextView textTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textTitle == null) break missingId; id = R.id.textSubtitle;
            TextView textSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textSubtitle == null) break missingId; id = R.id.actionButton;
            DisabledButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (actionButton == null) break missingId; id = R.id.overlayFrame;
            FrameLayout overlayFrame = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (overlayFrame == null) break missingId; id = R.id.statusSection;
            View viewStatusSection = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            // The null check runs on the raw view before the nested bind, so an absent
            // statusSection is reported under its own ID here.
            if (viewStatusSection == null) break missingId;
            // id is advanced only after CardImageBinding.bind returns, so any exception thrown
            // inside that call escapes directly and does not go through the message below.
            CardImageBinding statusSection = CardImageBinding.bind(viewStatusSection); id = R.id.labelOne;
            TextView labelOne = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (labelOne == null) break missingId; id = R.id.labelTwo;
            TextView labelTwo = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (labelTwo == null) break missingId; id = R.id.labelThree;
            TextView labelThree = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (labelThree == null) break missingId; id = R.id.labelFour;
            TextView labelFour = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (labelFour == null) break missingId; id = R.id.floatingButton;
            FloatingActionButton floatingButton = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (floatingButton == null) break missingId; id = R.id.tagsLayout;
            FlexboxLayout tagsLayout = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tagsLayout == null) break missingId; id = R.id.hubCard;
            HubCardWidget hubCard = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (hubCard == null) break missingId; id = R.id.innerPanel;
            ConstraintLayout innerPanel = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (innerPanel == null) break missingId;
            // The root layout itself serves as the body panel.
            ConstraintLayout bodyPanel = (ConstraintLayout) root; id = R.id.guideline;
            // The root cast just above runs only after thirteen lookups succeed; a root that is
            // not a ConstraintLayout raises ClassCastException there, and a missing guideline or
            // footerText is reported only after that cast.
            Guideline guideline = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (guideline == null) break missingId; id = R.id.footerText;
            TextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (footerText == null) break missingId;

            // bodyPanel is passed both as the root and as the bodyPanel field, so getRoot() and
            // bodyPanel return the same object and any change through one is visible through the
            // other.
            return new HubDetailBinding(
                    bodyPanel,
                    textTitle, textSubtitle, actionButton, overlayFrame, statusSection, labelOne, labelTwo, labelThree, labelFour, floatingButton, tagsLayout, hubCard, innerPanel, bodyPanel, guideline, footerText
            );
        }

        String missingRes = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingRes));
    }

    public static HubDetailBinding inflate(LayoutInflater inflater) {
        // No-parent overload: the root gets no layout params from a parent and stays detached.
        return HubDetailBinding.inflate(inflater, null, false);
    }

    public static HubDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so the inflated root is returned; attaching is done by addView
        // below, which needs a non-null parent whenever attach is true.
        View root = inflater.inflate(R.layout.hub_detail, parent, false);
        if (attach)
            parent.addView(root);
        return HubDetailBinding.bind(root);
    }
}
