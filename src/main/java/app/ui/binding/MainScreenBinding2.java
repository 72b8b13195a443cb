/*
 * Wraps the main_screen view tree, rooted at a CoordinatorLayout, exposing a group with its title,
 * message and button, a header, a RecyclerView, a toolbar area, a progress bar, a scroll view, a
 * banner text and four nested bindings for included sections. inflate creates the tree and calls
 * bind, which resolves fifteen IDs in a fixed order. For each included section it first finds the
 * container view, then binds it with that section's own binding class. A missing outer ID aborts
 * with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;
import app.includes.ToolbarBackInfoBinding;

import com.google.android.material.button.MaterialButton;

public final class MainScreenBinding2 implements ViewBinding {
    private final CoordinatorLayout rootLayout;

    public final Group emptyGroup;
    public final MaterialButton emptyActionButton;
    public final ConstraintLayout headerLayout;
    public final TextView emptyTitle;
    public final TextView emptyMessage;
    public final RecyclerView listView;
    public final ConstraintLayout toolbarLayout;
    public final TextView statusText;
    /**
     * Built by ButtonRowBinding2.bind from the R.id.notificationState container, so that container
     * must also hold the message view and the action button.
     */
    public final ButtonRowBinding2 summarySection;
    public final ToolbarBackInfoBinding filterSection;
    /**
     * Built by PriceOptionBinding.bind from the R.id.menu_container container, which in turn needs
     * all five price-option children present.
     */
    public final PriceOptionBinding bannerSection;
    public final ProgressBar loadingBar;
    public final ItemSummaryBinding detailSection;
    public final NestedScrollView scrollView;
    public final TextView footerText;

    /**
     * Positional parameters: bind's textViewToolbarTitle lands in statusText, notificationState in
     * summarySection, toolbarContainer in filterSection, menuContainer in bannerSection,
     * searchView in detailSection and textViewGlobalBanner in footerText.
     */
    private MainScreenBinding2(
            CoordinatorLayout root,
            Group groupEmpty,
            MaterialButton buttonEmptyAction,
            ConstraintLayout layoutHeader,
            TextView textViewEmptyTitle,
            TextView textViewEmptyMessage,
            RecyclerView recyclerView,
            ConstraintLayout appBarMain,
            TextView textViewToolbarTitle,
            ButtonRowBinding2 notificationState,
            ToolbarBackInfoBinding toolbarContainer,
            PriceOptionBinding menuContainer,
            ProgressBar progressSync,
            ItemSummaryBinding searchView,
            NestedScrollView nestedScrollCover,
            TextView textViewGlobalBanner
    ) {
        this.rootLayout = root;
        this.emptyGroup = groupEmpty;
        this.emptyActionButton = buttonEmptyAction;
        this.headerLayout = layoutHeader;
        this.emptyTitle = textViewEmptyTitle;
        this.emptyMessage = textViewEmptyMessage;
        this.listView = recyclerView;
        this.toolbarLayout = appBarMain;
        this.statusText = textViewToolbarTitle;
        this.summarySection = notificationState;
        this.filterSection = toolbarContainer;
        this.bannerSection = menuContainer;
        this.loadingBar = progressSync;
        this.detailSection = searchView;
        this.scrollView = nestedScrollCover;
        this.footerText = textViewGlobalBanner;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootLayout;
    }

    public static MainScreenBinding2 bind(View root) {
        // Stores the outer ID being looked up so a break from the labeled block reports it; IDs
        // missing inside a nested section are not tracked here.
        int id;
        missingId: {
            id = R.id.groupEmpty;
            Group groupEmpty = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (groupEmpty == null) break missingId; id = R.id.buttonEmptyAction;
            MaterialButton buttonEmptyAction = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (buttonEmptyAction == null) break missingId; id = R.id.layoutHeader;
            ConstraintLayout layoutHeader = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (layoutHeader == null) break missingId; id = R.id.textViewEmptyTitle;
            TextView textViewEmptyTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewEmptyTitle == null) break missingId; id = R.id.textViewEmptyMessage;
            TextView textViewEmptyMessage = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewEmptyMessage == null) break missingId; id = R.id.recyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) break missingId; id = R.id.appBarMain;
            ConstraintLayout appBarMain = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (appBarMain == null) break missingId; id = R.id.textViewToolbarTitle;
            TextView textViewToolbarTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewToolbarTitle == null) break missingId; id = R.id.notificationState;
            View viewNotificationState = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            // The container is checked before its nested bind, so an absent R.id.notificationState
            // is reported with this method's own message.
            if (viewNotificationState == null) break missingId;
            // If the container exists but lacks R.id.textViewMessage or R.id.buttonAction,
            // ButtonRowBinding2.bind throws its own NullPointerException naming that inner ID, and
            // it propagates out of this method unchanged; id moves on only after the nested bind
            // returns.
            ButtonRowBinding2 notificationState = ButtonRowBinding2.bind(viewNotificationState); id = R.id.toolbar_container;
            View viewToolbarContainer = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (viewToolbarContainer == null) break missingId;
            ToolbarBackInfoBinding toolbarContainer = ToolbarBackInfoBinding.bind(viewToolbarContainer); id = R.id.menu_container;
            View viewMenuContainer = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (viewMenuContainer == null) break missingId;
            // Same pattern with PriceOptionBinding.bind: for example a menu_container lacking
            // R.id.priceRoad makes the nested call throw with that ID, skipping every lookup after
            // it here.
            PriceOptionBinding menuContainer = PriceOptionBinding.bind(viewMenuContainer); id = R.id.progressSync;
            ProgressBar progressSync = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (progressSync == null) break missingId; id = R.id.searchView;
            View viewSearchView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (viewSearchView == null) break missingId;
            ItemSummaryBinding searchView = ItemSummaryBinding.bind(viewSearchView); id = R.id.nestedScrollCover;
            NestedScrollView nestedScrollCover = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (nestedScrollCover == null) break missingId; id = R.id.textViewGlobalBanner;
            TextView textViewGlobalBanner = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (textViewGlobalBanner == null) break missingId;

            // Reached only once all fifteen IDs resolve; the CoordinatorLayout cast throws
            // ClassCastException if the root is another type, after the lookups have already run.
            return new MainScreenBinding2(
                    (CoordinatorLayout) root, groupEmpty, buttonEmptyAction, layoutHeader, textViewEmptyTitle, textViewEmptyMessage, recyclerView,
                    appBarMain, textViewToolbarTitle, notificationState,
                    toolbarContainer, menuContainer, progressSync, searchView, nestedScrollCover, textViewGlobalBanner
            );
        }

        // Only the first failure is reported; if progressSync and nestedScrollCover were both
        // missing, id would still hold R.id.progressSync.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static MainScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent only supplies layout params for the root here; with attach true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        if (attach)
            parent.addView(root);
        return MainScreenBinding2.bind(root);
    }

    public static MainScreenBinding2 inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout params are not generated
        // from any parent.
        return MainScreenBinding2.inflate(inflater, null, false);
    }
}
