package com.cyvizo.bike.android.screens.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.widgets.OnboardingWidget
import core.create
import app.ui.binding.OnboardingBinding
import app.view.ext.getDimenPixels
import app.view.ext.getStringOrEmpty
import app.view.ext.throttledClicks
import org.koin.android.ext.android.get

class OnboardingView : EventType.Base() {

    private val pageListener = object : OnboardingWidget.OnPageListener {
        override fun onPageChanged(position: Int, page: OnboardingPage) {
            updateUi {
                // The button's click handler is rebound on every page change. On the last page it
                // hands off to the presenter, and on earlier pages it advances the pager.
                if (onboarding.isLastPage()) {
                    nextBtn.isActivated = true
                    nextBtn.text = getStringOrEmpty(R.string.onboarding_action_done)
                    nextBtn.throttledClicks { presenter?.onNextClicked() }
                } else {
                    nextBtn.isActivated = false
                    nextBtn.text = getStringOrEmpty(R.string.onboarding_action_next)
                    nextBtn.throttledClicks { onboarding.nextPage() }
                }
            }
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        val binding = OnboardingBinding.inflate(layoutInflater)
        injectWith(
            binding = binding,
            presenter = get<EventType.Presenter>(),
            onBound = {
                setTransparentBars(false)
                applyTopInset { inset ->
                    onboarding.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        // The system top inset plus margin_25x keeps the pager below the status
                        // bar. For example, a 63 px inset and a 100 px dimension give 163 px.
                        topMargin = inset + getDimenPixels(R.dimen.margin_25x)
                    }
                }
                onboarding.addOnPageListener(pageListener)
                nextBtn.throttledClicks { onboarding.nextPage() }
            },
        )
        // Runs after injectWith so the presenter exists. A missing or wrong extra falls back to
        // the default type.
        presenter?.let { presenter ->
            val type = intent.getSerializableExtra("ONBOARDING_TYPE") as? OnboardingType
            presenter.setOnboardingType(type ?: OnboardingType.defaultType())
        }
        // Back steps to the previous page. The callback is bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, create { getBinding()?.onboarding?.previousPage() })
    }

    override fun onDestroy() {
        updateUi {
            onboarding.removeOnPageListener(pageListener)
            super.onDestroy()
        }
    }

    override fun finishOnboarding() {
        // Reports result code 1 to the caller and slides out to the right.
        activity.setResultCode(1).close()
            .overrideTransition(enterAnim = R.anim.slide_out_right, exitAnim = R.anim.none)
    }

    override fun showProgress(show: Boolean) {
        updateUi {
            progress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun showPages(pages: List<OnboardingPage>) {
        updateUi {
            onboarding.setPages(pages)
            onboardingGroup.visibility = View.VISIBLE
        }
    }
}
