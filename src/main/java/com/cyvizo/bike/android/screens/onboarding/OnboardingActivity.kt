/*
 * Runs an onboarding pager whose presenter supplies the pages and decides when onboarding ends.
 * Setup binds the layout and presenter, hides loading, offsets the pager below the top window
 * inset, and registers a listener that relabels the next button per page. The presenter's type
 * comes from the intent extra, falling back to a default. The presenter answers through
 * showProgress and showPages, and finishOnboarding closes with RESULT_OK. The page listener added
 * in setup is removed in onDestroy.
 */
package com.cyvizo.bike.android.screens.onboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import app.view.ext.clicks
import bike.donkey.core.extensions.dimenPx
import bike.donkey.core.extensions.resStringOrNull
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.views.onboarding.OnboardingView
import kotlinx.android.synthetic.main.activity_onboarding.*
import org.koin.android.ext.android.get

class OnboardingActivity : BaseOnboardingActivity() {

    /**
     * On every page change the button is rebound: on the last page it is activated, reads close
     * and calls onFinished; on any other page it reads next and advances the pager.
     */
    private val pageListener = object : OnboardingView.PageSelectionListener {
        override fun onPageChanged(position: Int, page: OnboardingPage) {
            nextBtn.apply {
                if (onboarding.isLastPage) {
                    isActivated = true
                    text = resStringOrNull(R.string.onboarding_button_close)
                    clicks { presenter?.onFinished() }
                } else {
                    isActivated = false
                    text = resStringOrNull(R.string.onboarding_button_next)
                    clicks { onboarding.nextPage() }
                }
            }
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Until the listener first fires, nextBtn just advances pages.
        view(
            contentView = R.layout.activity_onboarding,
            t = get<OnboardingPresenter>(),
            additionalState = {
                setLoadingVisible(false)
                setupWindowInsets()
                onboarding.addPageSelectionListener(pageListener)

                nextBtn.clicks { onboarding.nextPage() }
            }
        )

        // as? turns a missing or non-OnboardingType extra into the default instead of throwing; if
        // presenter is null the type is simply not set.
        presenter?.type =
            intent.getSerializableExtra("ONBOARDING_TYPE") as? OnboardingType
                ?: OnboardingType.defaultType()
    }

    private fun setupWindowInsets() {
        root.setOnApplyWindowInsetsListener { _, insets: WindowInsets ->
            (onboarding.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Adds the divider height to the inset, e.g. an inset of 24 px plus a 2 px divider
                // gives a 26 px top margin; the insets are returned unchanged.
                topMargin = topInset(insets) + dimenPx(R.dimen.contentDivider_height)
            }
            insets
        }
    }

    override fun onBackPressed() {
        // Back steps within the pager and never calls super, so it does not close the screen here.
        onboarding.goBack()
    }

    override fun onDestroy() {
        onboarding.removePageSelectionListener(pageListener)
        super.onDestroy()
    }

    override fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showPages(pages: List<OnboardingPage>) {
        onboarding.setPages(pages)
        // The whole onboarding group stays hidden until pages arrive.
        onboardingGroup.visibility = View.VISIBLE
    }

    override fun finishOnboarding() {
        setResult(RESULT_OK)
            .finishScreen()
            .attachTransition(R.anim.hold, R.anim.slide_out_to_bottom)
    }
}
