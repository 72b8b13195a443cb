/*
 * Binds a FrameLayout panel that combines plain views (a card, a flipper, a switcher, buttons and
 * texts) with four nested layouts, each wrapped in its own binding class. bind walks the child IDs
 * in a fixed order. For each nested layout it first finds that layout's root by ID and then hands
 * it to the nested binding's bind. A missing view inside a nested layout therefore throws from the
 * nested bind, with that view's ID. Only a missing top-level view reaches the throw at the end.
 * The class only binds, so the caller must supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainPanelBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialCardView card;
    public final ViewFlipper flipper;
    public final CompactCardBinding panel;
    public final MaterialButton lockAndSwitchBtn;
    public final TextView message;
    public final ViewSwitcher switcher;
    public final TextView footer;
    public final LinearLayout footerLayout;
    public final MaterialButton showAvailableLocationsBtn;
    public final MaterialButton switchAtLocationBtn;
    /**
     * badge, battery and suggestions are nested bindings; their inner views are reached through
     * these objects, for example badge.caption, not through fields of this class.
     */
    public final BadgeBinding badge;
    public final BatteryCardBinding2 battery;
    public final SuggestionListBinding suggestions;

    private MainPanelBinding(@NonNull FrameLayout frameLayout, @NonNull MaterialCardView materialCardView, @NonNull ViewFlipper viewFlipper, @NonNull CompactCardBinding batteryCardBinding, @NonNull MaterialButton materialButton, @NonNull TextView textView, @NonNull ViewSwitcher viewSwitcher, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull MaterialButton materialButton2, @NonNull MaterialButton materialButton3, @NonNull BadgeBinding badgeBinding, @NonNull BatteryCardBinding2 batteryCardBinding2, @NonNull SuggestionListBinding suggestionListBinding) {
        this.rootView = frameLayout;
        this.card = materialCardView;
        this.flipper = viewFlipper;
        this.panel = batteryCardBinding;
        this.lockAndSwitchBtn = materialButton;
        this.message = textView;
        this.switcher = viewSwitcher;
        this.footer = textView2;
        this.footerLayout = linearLayout;
        this.showAvailableLocationsBtn = materialButton2;
        this.switchAtLocationBtn = materialButton3;
        this.badge = badgeBinding;
        this.battery = batteryCardBinding2;
        this.suggestions = suggestionListBinding;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainPanelBinding bind(@NonNull View view) {
        int i = 2131362022;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, i);
        if (materialCardView != null) {
            i = 2131362118;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, i);
            if (viewFlipper != null) {
                i = 2131362495;
                // Nested layouts are looked up as plain Views and converted by the nested bind; a
                // null here means the nested layout's root view itself is absent.
                View panelView = ViewBindings.findChildViewById(view, i);
                if (panelView != null) {
                    // This call runs before the remaining top-level lookups, so a failure inside
                    // the nested layout is reported even if later top-level views are also absent.
                    CompactCardBinding panelBinding = CompactCardBinding.bind(panelView);
                    // i moves on only after the nested bind returns; if that call throws, its own
                    // exception and message propagate and this method's throw never runs.
                    i = 2131362641;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (materialButton != null) {
                        i = 2131362830;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = 2131362831;
                            ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(view, i);
                            if (viewSwitcher != null) {
                                i = 2131362832;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = 2131362833;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout != null) {
                                        i = 2131363093;
                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                        if (materialButton2 != null) {
                                            i = 2131363178;
                                            MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                            if (materialButton3 != null) {
                                                i = 2131363411;
                                                View badgeView = ViewBindings.findChildViewById(view, i);
                                                if (badgeView != null) {
                                                    // BadgeBinding.bind casts badgeView to
                                                    // ConstraintLayout and requires its title, icon and
                                                    // caption, so a badge root of another type or a
                                                    // missing badge child stops binding here.
                                                    BadgeBinding badgeBinding = BadgeBinding.bind(badgeView);
                                                    i = 2131363414;
                                                    View batteryView = ViewBindings.findChildViewById(view, i);
                                                    if (batteryView != null) {
                                                        // BatteryCardBinding2.bind likewise requires the
                                                        // battery widget, both text views and the icon under
                                                        // batteryView, and casts batteryView to
                                                        // ConstraintLayout.
                                                        BatteryCardBinding2 batteryBinding = BatteryCardBinding2.bind(batteryView);
                                                        i = 2131363420;
                                                        View suggestionsView = ViewBindings.findChildViewById(view, i);
                                                        if (suggestionsView != null) {
                                                            // Arguments are evaluated left to right, so the
                                                            // FrameLayout cast happens first and
                                                            // SuggestionListBinding.bind runs last; a failure in
                                                            // either throws before any MainPanelBinding is
                                                            // created.
                                                            return new MainPanelBinding((FrameLayout) view, materialCardView, viewFlipper, panelBinding, materialButton, textView, viewSwitcher, textView2, linearLayout, materialButton2, materialButton3, badgeBinding, batteryBinding, SuggestionListBinding.bind(suggestionsView));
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
        // This throw is reached only when a top-level lookup returns null, and i then holds that
        // view's ID: 2131363420 when every other child is found but the suggestions root is not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
