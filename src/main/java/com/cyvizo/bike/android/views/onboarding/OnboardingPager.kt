/*
 * A ViewPager whose data setter installs a new PagesAdapter; the getter returns that adapter's
 * pages, or an empty list when no PagesAdapter is set.
 */
package com.cyvizo.bike.android.views.onboarding

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

import com.cyvizo.bike.android.screens.onboarding.OnboardingPage

class OnboardingPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var data: List<OnboardingPage>
        get() = (adapter as? PagesAdapter)?.pages ?: emptyList()
        set(data) {
            adapter = PagesAdapter(data)
        }
}
