/*
 * Activity that walks the user through the pages of one onboarding type, shown in OnboardingWidget
 * with a single action button. On init it binds the layout and takes its presenter from Koin. It
 * then hands the presenter the type from the intent. The presenter answers through showPages,
 * showLoading and hideOnboarding. A page listener relabels the button for the last page. The back
 * key steps to the previous page, and the listener is removed again in onDestroy.
 */
package com.cyvizo.bike.android.screens.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.widgets.OnboardingWidget
import app.ui.binding.OnboardingBinding
import app.view.ext.getDimenPixels
import app.view.ext.getStringOrEmpty
import app.view.ext.throttledClicks
import androidx.activity.addCallback
import org.koin.android.ext.android.get

class OnboardingView : OnboardingScreen.OnboardingBaseView() {

    private val pageListener = object : OnboardingWidget.OnPageListener {
        override fun onPageChanged(position: Int, page: OnboardingPage) {
            binding?.run {
                // On the last page the button is activated, labelled done and hands off to the
                // presenter. On any other page it advances the widget.
                if (onboardingWidget.isLastPage) {
                    actionButton.isActivated = true
                    actionButton.text = getStringOrEmpty(R.string.onboarding_action_done)
                    actionButton.throttledClicks { presenter?.onSkipClicked() }
                } else {
                    actionButton.isActivated = false
                    actionButton.text = getStringOrEmpty(R.string.onboarding_action_next)
                    actionButton.throttledClicks { onboardingWidget.nextPage() }
                }
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        val binding = OnboardingBinding.inflate(layoutInflater)
        injectWith(
            binding = binding,
            presenter = get<OnboardingScreen.OnboardingBasePresenter>(),
            onLayoutBound = { with(it) {
                setTransparentBars(false)
                adjustTopInsetFor { inset ->
                    onboardingWidget.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // Top margin is the top inset plus margin_25x. A 63 px inset gives 63 plus
                        // that dimension's pixel size.
                        topMargin = inset + getDimenPixels(R.dimen.margin_25x)
                    }
                }
                onboardingWidget.addOnPageListener(pageListener)
                // The button advances pages even before the first page callback sets its handler.
                actionButton.throttledClicks { onboardingWidget.nextPage() }
            } },
            state = savedInstanceState,
        )
        presenter?.let { presenter ->
            val type = intent.getSerializableExtra("ONBOARDING_TYPE") as? OnboardingType
            // A missing or non-OnboardingType extra falls back to GENERAL.
            presenter.onTypeSelected(type ?: OnboardingType.defaultType())
        }
        // While enabled, this callback takes over back presses with this activity as lifecycle
        // owner, so back steps a page instead of the default action.
        onBackPressedDispatcher.addCallback(this) { binding?.onboardingWidget?.previousPage() }
    }

    override fun onDestroy() {
        binding?.run {
            // Removed before super.onDestroy so the widget no longer holds this activity's
            // listener.
            onboardingWidget.removeOnPageListener(pageListener)
        }
        super.onDestroy()
    }

    override fun hideOnboarding() {
        // Finishes with result 1, sliding out to the right.
        finishWithResult(1, null, enterAnim = R.anim.slide_out_right, exitAnim = R.anim.none)
    }

    override fun showLoading(show: Boolean) {
        binding?.run {
            progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showPages(pages: List<OnboardingPage>) {
        binding?.run {
            onboardingWidget.setPages(pages)
            // The content group only becomes visible once pages have been set.
            group.visibility = View.VISIBLE
        }
    }
}
