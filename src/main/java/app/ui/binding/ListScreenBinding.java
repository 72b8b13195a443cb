/*
 * Collects the views of the list_screen layout, whose root is a CoordinatorLayout, including three
 * included sub-layouts that each get their own binding object. The inflate methods create the
 * layout and pass the root to bind. bind walks a fixed sequence of thirteen IDs and wraps each
 * included layout as soon as its container is found. It constructs the instance only when every
 * lookup succeeds; any absent ID stops the walk and throws a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.includes.ToolbarBackInfoBinding;

public final class ListScreenBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * bind sets this to the root view itself, not to the view that has the ID coordinator.
     */
    public final CoordinatorLayout coordinator;

    /**
     * Holds the TextView that bind finds under R.id.coordinator.
     */
    public final TextView messageText;

    /**
     * Built by FooterBinding2.bind from the view with ID toolbar_title_and_menu_button.
     */
    public final FooterBinding2 footerBinding;

    /**
     * Built by IncludedHeaderBinding.bind from the view with ID toolbar.
     */
    public final IncludedHeaderBinding toolbarBinding;

    /**
     * Built by ToolbarBackInfoBinding.bind from the view with ID toolbar_title_and_back_button.
     */
    public final ToolbarBackInfoBinding cardBinding;

    public final Button retryButton;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public final TextView titleText;

    public final View divider;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView countText;

    /**
     * The second and third parameters are messageText and coordinator. bind supplies the TextView
     * found under the coordinator ID and the cast root, in that order, so swapping them here
     * changes which view each field holds.
     */
    private ListScreenBinding(CoordinatorLayout rootView, TextView messageText,
            CoordinatorLayout coordinator, Button retryButton, IncludedHeaderBinding toolbarBinding,
            FooterBinding2 footerBinding, ToolbarBackInfoBinding cardBinding,
            ProgressBar progressBar, RecyclerView recyclerView, NestedScrollView scrollView,
            TextView titleText, View divider, TextView subtitleText, TextView priceText,
            TextView countText) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.messageText = messageText;
        this.footerBinding = footerBinding;
        this.toolbarBinding = toolbarBinding;
        this.cardBinding = cardBinding;
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the first lookup, so a missing coordinator view is reported before any other
            // child.
            id = R.id.coordinator;
            // The view with ID coordinator is typed as a TextView here, and that is how it reaches
            // messageText.
            TextView coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator != null) {
                // The root is cast once the first child is found and before the other lookups. A
                // root that is not a CoordinatorLayout but has that child fails here with
                // ClassCastException.
                CoordinatorLayout rootView0 = (CoordinatorLayout) rootView;
                id = R.id.retry_button;
                Button retryButton = ViewBindings.findChildViewById(rootView, id);
                if (retryButton != null) {
                    id = R.id.toolbar;
                    View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarBinding != null) {
                        // Each included layout is bound right after its container is found. Any
                        // exception thrown by the included binding's bind propagates out of this
                        // method unchanged, and the remaining IDs are not checked.
                        IncludedHeaderBinding binding1 = IncludedHeaderBinding.bind(toolbarBinding);
                        id = R.id.toolbar_title_and_menu_button;
                        View toolbarTitleAndMenuButton = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarTitleAndMenuButton != null) {
                            // The container with ID toolbar_title_and_menu_button is wrapped by
                            // FooterBinding2, not by a toolbar binding.
                            FooterBinding2 binding2 = FooterBinding2.bind(toolbarTitleAndMenuButton);
                            id = R.id.toolbar_title_and_back_button;
                            View binding3 = ViewBindings.findChildViewById(rootView, id);
                            if (binding3 != null) {
                                ToolbarBackInfoBinding binding = ToolbarBackInfoBinding.bind(binding3);
                                id = R.id.progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = R.id.recycler_view;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerView != null) {
                                        id = R.id.scroll_view;
                                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = R.id.title_text;
                                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = R.id.divider;
                                                View divider = ViewBindings.findChildViewById(rootView, id);
                                                if (divider != null) {
                                                    id = R.id.subtitle_text;
                                                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText != null) {
                                                        id = R.id.price_text;
                                                        TextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                        if (priceText != null) {
                                                            id = R.id.count_text;
                                                            TextView countText = ViewBindings.findChildViewById(rootView, id);
                                                            if (countText != null) {
                                                                // rootView is cast again here. The same object was
                                                                // already cast into rootView0, so the coordinator
                                                                // field and getRoot() return the same view.
                                                                return new ListScreenBinding((CoordinatorLayout) rootView, coordinator, rootView0, retryButton, binding1, binding2, binding, progressBar, recyclerView, scrollView, titleText, divider, subtitleText, priceText, countText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached from whichever nested check failed. For example, with every view present
        // except price_text, id equals R.id.price_text, the message names it, and count_text is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the screen is returned detached and without parent layout
        // parameters.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so that bind receives the CoordinatorLayout root. When the flag
        // is true, the root is added afterwards to parent, which must be non-null.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
