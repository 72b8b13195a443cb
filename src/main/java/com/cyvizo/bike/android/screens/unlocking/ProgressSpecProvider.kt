/*
 * Picks how a definite progress bar animates: a 3000 ms tween when the value rises, and a spring
 * in every other case.
 */
package com.cyvizo.bike.android.screens.unlocking

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import checks.floatOrZero
import design.components.ProgressState

internal object ProgressSpecProvider : (ProgressState.Definite) -> AnimationSpec<Float> {
    /**
     * Equal values fail the less-than test, so they take the spring branch.
     */
    override fun invoke(progressState: ProgressState.Definite): AnimationSpec<Float> =
        if (progressState.initial.floatOrZero() < progressState.target) tween(3000) else spring()
}
