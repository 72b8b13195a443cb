/*
 * Binds an already inflated ConstraintLayout card to its BatteryWidget, two text views and an
 * icon, each looked up by resource ID in a fixed order. The root is stored twice, as the value
 * getRoot returns and as the public layout field. A missing child ends binding with a
 * NullPointerException that names the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import bike.donkey.core.android.widgets.BatteryWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatteryCardBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BatteryWidget batteryIndicator;
    public final ConstraintLayout layout;
    public final TextView percent;
    public final TextView label;
    public final ImageView icon;

    private BatteryCardBinding2(ConstraintLayout constraintLayout, BatteryWidget batteryWidget, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, ImageView imageView) {
        this.rootView = constraintLayout;
        this.batteryIndicator = batteryWidget;
        this.layout = constraintLayout2;
        this.percent = textView;
        this.label = textView2;
        this.icon = imageView;
    }

    @NonNull
    public static BatteryCardBinding2 bind(@NonNull View view) {
        // The battery widget is checked before the root is cast, so a missing widget is reported
        // even when the root is of another type.
        int i = 2131361940;
        BatteryWidget batteryWidget = (BatteryWidget) ViewBindings.findChildViewById(view, i);
        if (batteryWidget != null) {
            // The cast is reached only after the first child is found; a root that is not a
            // ConstraintLayout raises ClassCastException here rather than the missing-view
            // exception.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = 2131362763;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = 2131363145;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // Reassigning i before each lookup is what lets the final message name the
                    // right view: a missing icon leaves i at 2131363413.
                    i = 2131363413;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        // constraintLayout fills both the rootView and layout slots, so both
                        // fields refer to the card's root.
                        return new BatteryCardBinding2(constraintLayout, batteryWidget, constraintLayout, textView, textView2, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
