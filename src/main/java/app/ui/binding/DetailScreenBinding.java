/*
 * Collects every view a detail screen needs from one inflated ConstraintLayout tree. These are six
 * plain widgets (the hero image, the intervals frame, the scroll container, the Compose host and
 * two text views) plus seven nested bindings for included sub-layouts. inflate builds the tree and
 * calls bind, which walks thirteen ID lookups in a fixed order. It wraps each included sub-layout
 * in its own binding class as soon as it is found and stops at the first absent ID with an
 * exception naming it. The resulting object only stores references, and getRoot returns the same
 * view that bodyLayout points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.includes.ToolbarBackInfoAltBinding;

public final class DetailScreenBinding implements ViewBinding {
    public final ConstraintLayout bodyLayout;
    public final FrameLayout intervalsCard;

    private final ConstraintLayout root;
    public final PlanInfoBinding actionsInclude;
    public final ToolbarBackInfoAltBinding toolbarInclude;
    public final ComposeView composeHost;
    public final ListBinding headerInclude;
    public final ImageView heroImage;
    public final MapPanelBinding mapPanel;
    public final TabbedHtmlBinding description;
    public final NestedScrollView scroll;
    public final SwitchRowBinding intervals;

    public final TextView footerText;
    public final TextView tag;
    public final RecyclerBinding panelInclude;

    /**
     * Arguments arrive in the order bind looks up their views, not the order the fields are
     * declared. Two ConstraintLayouts and two TextViews share types, so swapping such a pair still
     * compiles but wires the wrong views; keep the call and parameter order aligned.
     */
    private DetailScreenBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ListBinding listBinding, @NonNull ConstraintLayout constraintLayout2, @NonNull TabbedHtmlBinding tabbedHtmlBinding, @NonNull RecyclerBinding recyclerBinding, @NonNull ToolbarBackInfoAltBinding toolbarBackInfoAltBinding, @NonNull ImageView imageView, @NonNull SwitchRowBinding switchRowBinding, @NonNull FrameLayout frameLayout, @NonNull PlanInfoBinding singleButtonBinding, @NonNull NestedScrollView nestedScrollView, @NonNull MapPanelBinding mapPanelBinding, @NonNull ComposeView composeView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.headerInclude = listBinding;
        this.bodyLayout = constraintLayout2;
        this.description = tabbedHtmlBinding;
        this.panelInclude = recyclerBinding;
        this.toolbarInclude = toolbarBackInfoAltBinding;
        this.heroImage = imageView;
        this.intervals = switchRowBinding;
        this.intervalsCard = frameLayout;
        this.actionsInclude = singleButtonBinding;
        this.scroll = nestedScrollView;
        this.mapPanel = mapPanelBinding;
        this.composeHost = composeView;
        this.tag = textView;
        this.footerText = textView2;
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View view) {
        int i = 2131361954;
        // Lookups run in a fixed order and i is updated before each one, so whichever lookup
        // returns null first is the ID reported by the exception at the end.
        View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131361954);
        if (viewFindChildViewById != null) {
            // An included sub-layout is found as a plain View and handed to its own binding's
            // bind. Any exception from that call propagates out of this method unchanged.
            ListBinding listBindingBind = ListBinding.bind(viewFindChildViewById);
            // The root cast comes after the first lookup, so if that lookup fails the missing-view
            // exception is thrown without casting. A root that is not a ConstraintLayout throws
            // ClassCastException only once the first child exists.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = 2131362200;
            View viewFindChildViewById2 = ViewBindings.findChildViewById(view, 2131362200);
            if (viewFindChildViewById2 != null) {
                TabbedHtmlBinding tabbedHtmlBindingBind = TabbedHtmlBinding.bind(viewFindChildViewById2);
                i = 2131362371;
                View viewFindChildViewById3 = ViewBindings.findChildViewById(view, 2131362371);
                if (viewFindChildViewById3 != null) {
                    RecyclerBinding recyclerBindingBind = RecyclerBinding.bind(viewFindChildViewById3);
                    i = 2131362466;
                    View viewFindChildViewById4 = ViewBindings.findChildViewById(view, 2131362466);
                    if (viewFindChildViewById4 != null) {
                        ToolbarBackInfoAltBinding toolbarBackInfoAltBinding = ToolbarBackInfoAltBinding.bind(viewFindChildViewById4);
                        i = 2131362502;
                        // A child whose ID matches but whose class differs fails this cast with
                        // ClassCastException rather than the missing-view message.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362502);
                        if (imageView != null) {
                            i = 2131362568;
                            View viewFindChildViewById5 = ViewBindings.findChildViewById(view, 2131362568);
                            if (viewFindChildViewById5 != null) {
                                SwitchRowBinding switchRowBindingBind = SwitchRowBinding.bind(viewFindChildViewById5);
                                i = 2131362569;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362569);
                                if (frameLayout != null) {
                                    i = 2131362903;
                                    View viewFindChildViewById6 = ViewBindings.findChildViewById(view, 2131362903);
                                    if (viewFindChildViewById6 != null) {
                                        PlanInfoBinding singleButtonBindingBind = PlanInfoBinding.bind(viewFindChildViewById6);
                                        i = 2131363036;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131363036);
                                        if (nestedScrollView != null) {
                                            i = 2131363063;
                                            View viewFindChildViewById7 = ViewBindings.findChildViewById(view, 2131363063);
                                            if (viewFindChildViewById7 != null) {
                                                MapPanelBinding mapPanelBindingBind = MapPanelBinding.bind(viewFindChildViewById7);
                                                i = 2131363067;
                                                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131363067);
                                                if (composeView != null) {
                                                    i = 2131363195;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363195);
                                                    if (textView != null) {
                                                        i = 2131363342;
                                                        // This ID value is also looked up by
                                                        // CheckboxRowBinding, FlipperFormBinding and
                                                        // HtmlInfoBinding. Each lookup is scoped to its own
                                                        // binding's root, so the reuse across layouts does
                                                        // not collide.
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363342);
                                                        if (textView2 != null) {
                                                            // The root is passed twice, as root and as
                                                            // bodyLayout, so both fields hold the same
                                                            // ConstraintLayout.
                                                            return new DetailScreenBinding(constraintLayout, listBindingBind, constraintLayout, tabbedHtmlBindingBind, recyclerBindingBind, toolbarBackInfoAltBinding, imageView, switchRowBindingBind, frameLayout, singleButtonBindingBind, nestedScrollView, mapPanelBindingBind, composeView, textView, textView2);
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
        // Resources.getResourceName turns the numeric ID into its package:type/entry form for the
        // message. For example, if the scroll view lookup returns null, i holds that lookup's ID
        // and the message names the scroll view's entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload with no parent and no attaching, so the inflated root receives no
        // layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater is never told to attach, because with attach true it would return the
        // parent rather than the inflated root that bind must cast. Attaching is done by hand
        // below.
        View viewInflate = layoutInflater.inflate(2131558818, viewGroup, false);
        // z requests attachment. With z true, a null viewGroup makes addView throw
        // NullPointerException, and bind runs only after the view is added.
        if (z) {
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
