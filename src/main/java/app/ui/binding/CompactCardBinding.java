/*
 * Wraps a card view tree with a ConstraintLayout root, exposing title, subtitle, badge image,
 * content frame and counter text. It offers only bind, so the caller must already hold an inflated
 * tree; bind looks up five children in a fixed order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class CompactCardBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView badgeImage;
    public final FrameLayout contentFrame;
    public final TextView counterText;

    private CompactCardBinding(
            ConstraintLayout root,
            TextView textTitle,
            TextView textSubtitle,
            ImageView iconBadge,
            FrameLayout dynamicContent,
            TextView textCounter
    ) {
        this.rootLayout = root;
        this.titleView = textTitle;
        this.subtitleView = textSubtitle;
        this.badgeImage = iconBadge;
        this.contentFrame = dynamicContent;
        this.counterText = textCounter;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static CompactCardBinding bind(View root) {
        // Set before each lookup, so after a break it still holds the ID that failed; the message
        // built below from getResourceName names that view.
        int id;
        missingId: {
            id = R.id.textCardTitle;
            TextView textTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textTitle == null) break missingId; id = R.id.textCardSubtitle;
            TextView textSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textSubtitle == null) break missingId; id = R.id.iconBadge;
            ImageView iconBadge = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (iconBadge == null) break missingId; id = R.id.dynamicContent;
            FrameLayout dynamicContent = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (dynamicContent == null) break missingId; id = R.id.textCounter;
            TextView textCounter = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textCounter == null) break missingId;

            // Reached only when all five lookups succeed; the cast requires the root to be a
            // ConstraintLayout, otherwise a ClassCastException is thrown instead of the
            // missing-view error.
            return new CompactCardBinding(
                    (ConstraintLayout) root,
                    textTitle, textSubtitle, iconBadge, dynamicContent, textCounter
            );
        }

        // Only the first missing view is reported: if both textCardSubtitle and textCounter are
        // absent, the break at the subtitle check leaves id at R.id.textCardSubtitle and the
        // counter is never examined.
        String missingRes = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingRes));
    }
}
