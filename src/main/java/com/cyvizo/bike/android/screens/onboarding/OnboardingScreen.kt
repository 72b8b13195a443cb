/*
 * Describes the onboarding screen. A Navigator extension opens OnboardingView with the type passed
 * as the "ONBOARDING_TYPE" extra and grow-and-fade transitions. The abstract presenter and view
 * classes fix the calls each side makes on the other.
 */
package com.cyvizo.bike.android.screens.onboarding

import app.core2.Navigator
import app.core2.startActivityWithCallbacks
import app.extras.Extras
import app.ui.binding.OnboardingBinding
import com.cyvizo.bike.android.R
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment

object OnboardingScreen {
    private val screenName = "onboarding"

    fun Navigator.show(type: OnboardingType, onResult: (Int, Extras) -> Unit) =
        startActivityWithCallbacks(
            intentTo(OnboardingView::class).withExtra("ONBOARDING_TYPE" to type),
            onResult
        ).overrideTransition(R.anim.animation_grow_fade_in_from_middle, R.anim.animation_grow_fade_out_middle)

    /**
     * OnboardingPresenter implements these methods and calls back the view's loading, pages and
     * hide methods.
     */
    abstract class OnboardingBasePresenter : BaseScreenFragment<OnboardingBaseView>() {
        abstract fun onSkipClicked()
        abstract fun onTypeSelected(type: OnboardingType)
    }

    abstract class OnboardingBaseView : BaseDeepLinkActivity<OnboardingBaseView, OnboardingBasePresenter, OnboardingBinding>() {
        abstract fun showLoading(show: Boolean)
        abstract fun showPages(pages: List<OnboardingPage>)
        abstract fun hideOnboarding()
    }
}
