/*
 * Loads the onboarding pages for a chosen type from the settings store, then fetches the animation
 * for each animation page in page order and attaches each one before handing the full list to the
 * view. The loading indicator runs from subscription until the page load fails or the animation
 * stream ends. Skipping only asks the view to hide onboarding.
 */
package com.cyvizo.bike.android.screens.onboarding

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.rental4.SettingsStore
import android.os.Bundle
import app.animation.AnimationEntry
import app.rx.observeOnMainSingle

class OnboardingPresenter(
    private val settings: SettingsStore
) : OnboardingScreen.OnboardingBasePresenter() {

    override fun onCreate(state: Bundle?) {}

    /**
     * Yields Unit when no view is attached, so the override keeps its Unit type.
     */
    override fun onSkipClicked() = view?.hideOnboarding() ?: Unit

    // Loads the pages, then attaches each loaded animation to its page before showing them.
    override fun onTypeSelected(type: OnboardingType) {
        settings.pagesFor(type)
            .doOnSubscribe { view?.showLoading(true) }
            .observeOnMainSingle()
            .doOnError { view?.showLoading(false) }
            .doOnSuccess { pages ->
                animationsFor(pages)
                    .doOnNext { entry -> pages
                        .filterIsInstance<OnboardingPage.Animation>()
                        .firstOrNull { entry.key is Int && it.animationId == entry.key && it.animation == null }
                        ?.also { it.animation = entry }
                    }
                    .doOnComplete { view?.showPages(pages) }
                    .doFinally { view?.showLoading(false) }
                    .toObservable().request()
            }
            .request()
    }

    /**
     * With no animation pages the concat has no sources and completes at once, so the pages are
     * still shown.
     */
    private fun animationsFor(pages: List<OnboardingPage>): Flowable<AnimationEntry> =
        Single.concatArray(*pages
            .filterIsInstance<OnboardingPage.Animation>()
            .map { settings.animationById(it.animationId) }
            .toTypedArray())
}
