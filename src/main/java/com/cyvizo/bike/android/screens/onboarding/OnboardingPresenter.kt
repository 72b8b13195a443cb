package com.cyvizo.bike.android.screens.onboarding

import Bf.i_2
import Bf.w_2
import app.rental4.SettingsStore
import android.os.Bundle
import app.animation.AnimationEntry
import app.rx.observeOnMainSingle

class OnboardingPresenter(
    private val settings: SettingsStore
) : OnboardingScreen.OnboardingBasePresenter() {

    override fun onViewCreated(state: Bundle?) {}

    override fun onSkipClicked() = view?.hideOnboarding() ?: Unit

    // Loads the pages, then attaches each loaded animation to its page before showing them.
    override fun onTypeSelected(type: OnboardingType) {
        settings.pagesFor(type)
            .r { view?.showLoading(true) }
            .observeOnMainSingle()
            .s { pages ->
                animationsFor(pages)
                    .g { entry -> pages
                        .filterIsInstance<OnboardingPage.Animation>()
                        .firstOrNull { entry.key is Int && it.animationId == entry.key }
                        ?.also { it.animation = entry }
                    }
                    .e { view?.showPages(pages) }
                    .d { view?.showLoading(false) }
                    .requestObservable()
            }
            .requestSingle()
    }

    /**
     * Requests one animation per Animation page, in page order, so a duplicated id is requested
     * once for each page.
     */
    private fun animationsFor(pages: List<OnboardingPage>): i_2<AnimationEntry> =
        w_2.g(*pages
            .filterIsInstance<OnboardingPage.Animation>()
            .map { settings.animationById(it.animationId) }
            .toTypedArray())
}
