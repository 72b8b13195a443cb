/*
 * Binds a dot indicator and a ViewPager2 that are inflated straight into a caller's parent, which
 * then becomes the binding's root. inflate attaches the layout's views to the parent and then
 * binds the parent itself, instead of binding a separately inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvizo.bike.android.widgets.DotIndicator;

public final class DotPagerBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent the caller passed in.
     */
    private final View rootView;
    public final DotIndicator indicator;
    public final ViewPager2 pager;

    private DotPagerBinding(View rootView, DotIndicator dotIndicator, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.indicator = dotIndicator;
        this.pager = viewPager2;
    }

    public static DotPagerBinding bind(View view) {
        // If the indicator is absent the message names its ID; i moves to the pager's ID only once
        // the indicator has been found.
        int i = 2131362250;
        DotIndicator dotIndicator = (DotIndicator) ViewBindings.findChildViewById(view, i);
        if (dotIndicator != null) {
            i = 2131362835;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
            if (viewPager2 != null) {
                return new DotPagerBinding(view, dotIndicator, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DotPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The check runs because the annotation is not enforced at run time; a null parent throws
        // with the message "parent".
        if (viewGroup != null) {
            // The two-argument inflate attaches the inflated content to viewGroup, so bind then
            // finds the indicator and pager among the parent's descendants.
            layoutInflater.inflate(2131558850, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
