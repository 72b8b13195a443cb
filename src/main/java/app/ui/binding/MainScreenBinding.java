/*
 * Binds the top-level screen layout under a ConstraintLayout root. Its children are an account
 * button, a floating action menu, a Compose host, a fragment host, a progress bar, two
 * SnowfallView overlays, two Guidelines, an inner CoordinatorLayout and a FrameLayout. inflate
 * builds the tree and calls bind, which resolves eleven children by ID in a fixed order and throws
 * naming the first absent one. The root is stored twice, as root and contentLayout, so both refer
 * to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bike.donkey.core.android.widgets.FloatingActionMenuWidget;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jetradarmobile.snowfall.SnowfallView;

public final class MainScreenBinding implements ViewBinding {

    public final FloatingActionButton accountBtn;
    public final FloatingActionMenuWidget actionMenu;
    public final ConstraintLayout contentLayout;
    public final ComposeView composeHost;
    public final CoordinatorLayout mainContainer;
    public final Guideline bottomGuideline;
    public final FrameLayout frameContainer;
    public final FragmentContainerView fragmentHost;
    /**
     * This is one of two SnowfallView fields; which view lands here is fixed only by the ID lookup
     * order in bind, since both share a type.
     */
    public final SnowfallView pridefall;
    public final ProgressBar progressBar;

    private final ConstraintLayout root;
    public final SnowfallView snowfall;
    public final Guideline topGuideline;

    /**
     * Thirteen parameters arrive in lookup order. The two Guidelines and the two SnowfallViews
     * each share a type, so the compiler cannot catch a swapped pair, and the root appears both
     * first and sixth.
     */
    private MainScreenBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FloatingActionButton floatingActionButton, @NonNull ComposeView composeView, @NonNull Guideline guideline, @NonNull FloatingActionMenuWidget floatingActionMenuWidget, @NonNull ConstraintLayout constraintLayout2, @NonNull FragmentContainerView fragmentContainerView, @NonNull SnowfallView snowfallView, @NonNull ProgressBar progressBar, @NonNull Guideline guideline2, @NonNull CoordinatorLayout coordinatorLayout, @NonNull SnowfallView snowfallView2, @NonNull FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.accountBtn = floatingActionButton;
        this.composeHost = composeView;
        this.topGuideline = guideline;
        this.actionMenu = floatingActionMenuWidget;
        this.contentLayout = constraintLayout2;
        this.fragmentHost = fragmentContainerView;
        this.pridefall = snowfallView;
        this.progressBar = progressBar;
        this.bottomGuideline = guideline2;
        this.mainContainer = coordinatorLayout;
        this.snowfall = snowfallView2;
        this.frameContainer = frameLayout;
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {
        int i = 2131361841;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131361841);
        if (floatingActionButton != null) {
            i = 2131361935;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131361935);
            if (composeView != null) {
                i = 2131361936;
                // A Guideline is a ConstraintLayout helper view; here it only has to exist and be
                // a Guideline.
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131361936);
                if (guideline != null) {
                    i = 2131362663;
                    FloatingActionMenuWidget floatingActionMenuWidget = (FloatingActionMenuWidget) ViewBindings.findChildViewById(view, 2131362663);
                    if (floatingActionMenuWidget != null) {
                        // The root is cast midway, after the first four lookups. If any of those
                        // fails, the missing-view exception comes first; otherwise a root that is
                        // not a ConstraintLayout fails here with ClassCastException before the
                        // rest are checked.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = 2131362665;
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, 2131362665);
                        if (fragmentContainerView != null) {
                            i = 2131362923;
                            // The first SnowfallView found becomes pridefall; the second, looked
                            // up later by another ID, becomes snowfall.
                            SnowfallView snowfallView = (SnowfallView) ViewBindings.findChildViewById(view, 2131362923);
                            if (snowfallView != null) {
                                i = 2131362935;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362935);
                                if (progressBar != null) {
                                    i = 2131362936;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, 2131362936);
                                    if (guideline2 != null) {
                                        i = 2131363106;
                                        // This CoordinatorLayout is a child found by ID, distinct
                                        // from the root, and is stored as mainContainer.
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131363106);
                                        if (coordinatorLayout != null) {
                                            i = 2131363112;
                                            SnowfallView snowfallView2 = (SnowfallView) ViewBindings.findChildViewById(view, 2131363112);
                                            if (snowfallView2 != null) {
                                                i = 2131363368;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131363368);
                                                if (frameLayout != null) {
                                                    return new MainScreenBinding(constraintLayout, floatingActionButton, composeView, guideline, floatingActionMenuWidget, constraintLayout, fragmentContainerView, snowfallView, progressBar, guideline2, coordinatorLayout, snowfallView2, frameLayout);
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
        // For example, with everything present except the FrameLayout, i holds the last ID and the
        // message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is not attached during inflation, so the returned view is the layout's own
        // root, which bind casts to ConstraintLayout. Attaching here would return the parent
        // instead.
        View viewInflate = layoutInflater.inflate(2131558815, viewGroup, false);
        if (z) {
            // This branch needs a non-null viewGroup, or addView throws NullPointerException.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
