/*
 * Models an onboarding page as either a static drawable or an animation whose loaded entry is
 * filled in afterwards by the presenter.
 */
package com.cyvizo.bike.android.screens.onboarding

import app.animation.AnimationEntry

sealed class OnboardingPage(open val title: String, open val content: List<String>) {
    data class Image(override val title: String, override val content: List<String>, val drawableId: Int) : OnboardingPage(title, content)
    data class Animation(override val title: String, override val content: List<String>, val animationId: Int, var animation: AnimationEntry? = null) : OnboardingPage(title, content)
}
