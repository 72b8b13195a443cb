/*
 * Binds the hub_page layout, whose root is a ConstraintLayout. The binding exposes eleven
 * children, from the app bar and toolbar through the text views, progress bar and error container
 * to the hub card, the confirm section and its button. The inflate overloads inflate the layout
 * and forward to bind. bind checks the ids in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException with that view's resource name. The constructor is
 * reached only when all eleven lookups succeed, which is the only guarantee behind the fields
 * below, since they carry no nullness annotations.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import bike.donkey.core.android.widgets.hub.HubCardWidget;

import app.R;

/**
 * Binding for hub_page, the add-vehicle screen: the map under a toolbar, the hub card or the
 * confirm section at the bottom, and an error strip.
 */
public final class HubPageBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so a root that is not a ConstraintLayout fails with
     * ClassCastException before the constructor runs.
     */
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ProgressBar progressBar;
    public final LinearLayout errorContainer;
    public final TextView titleText;
    public final ConstraintLayout topPanel;
    public final HubCardWidget hubView;
    public final FrameLayout confirmSection;
    public final MaterialButton confirmBtn;

    /**
     * Several parameters share a type (three TextViews, two ConstraintLayouts counting the root),
     * so the compiler cannot catch a swap. The argument list in bind must follow this exact order.
     */
    private HubPageBinding(ConstraintLayout rootView, AppBarLayout appBar, MaterialToolbar toolbar,
            TextView primaryText, TextView secondaryText, ProgressBar progressBar,
            LinearLayout errorContainer, TextView titleText, ConstraintLayout topPanel,
            HubCardWidget hubView, FrameLayout confirmSection, MaterialButton confirmBtn) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progressBar = progressBar;
        this.errorContainer = errorContainer;
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.hubView = hubView;
        this.confirmSection = confirmSection;
        this.confirmBtn = confirmBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HubPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HubPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching happens below. A
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.hub_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HubPageBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups run from appBar to confirmBtn, each setting id first. If toolbar and
        // hubView are both absent, the search stops at toolbar, so hubView is never searched and
        // only toolbar is named.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) break missingId;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) break missingId;
            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = R.id.errorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.topPanel;
            // topPanel is itself a ConstraintLayout inside the root. It is still looked up by id
            // below the root and is not confused with the root itself.
            ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) break missingId;
            id = R.id.hubView;
            // Assigning to HubCardWidget casts the result, so a view of another class under
            // hubView throws ClassCastException rather than taking the missing-id path.
            HubCardWidget hubView = ViewBindings.findChildViewById(rootView, id);
            if (hubView == null) break missingId;
            id = R.id.confirmSection;
            FrameLayout confirmSection = ViewBindings.findChildViewById(rootView, id);
            if (confirmSection == null) break missingId;
            id = R.id.confirmBtn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) break missingId;
            // Every local here has passed its null check, so the holder is fully populated.
            return new HubPageBinding((ConstraintLayout) rootView, appBar, toolbar, primaryText,
                    secondaryText, progressBar, errorContainer, titleText, topPanel, hubView,
                    confirmSection, confirmBtn);
        }
        // getResourceName maps the stored id to its package:type/entry name, which the message
        // then appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
