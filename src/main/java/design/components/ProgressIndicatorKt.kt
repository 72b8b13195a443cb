/*
 * Draws a linear progress bar that is either indeterminate or determinate. A determinate bar
 * animates its fraction toward the state's target and then reports completion to the caller.
 */
package design.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.graphics.StrokeCap

@Composable
fun AnimatedProgressIndicator(
    modifier: Modifier = Modifier,
    state: ProgressState = ProgressState.Indefinite,
    progressSpec: (ProgressState.Definite) -> AnimationSpec<Float> = { spring() },
    completion: (ProgressState.Definite) -> Unit = {},
    color: Color = Theme.color.primary,
    trackColor: Color = color.copy(alpha = 0.24f),
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    when (state) {
        is ProgressState.Definite -> {
            // Keyed only on initial, so a new target with the same initial animates on from the
            // current value. A changed initial restarts the animation at that value, with null
            // meaning 0.
            val progressAnimation = remember(state.initial) {
                Animatable(state.initial ?: 0f)
            }
            // Failures and cancellations of the animation still report completion
            LaunchedEffect(state) {
                // Restarts whenever state changes by data-class equality, so Definite(0.5f)
                // followed by Definite(0.8f) animates from 0.5 to 0.8.
                runCatching {
                    progressAnimation.animateTo(state.target, progressSpec(state))
                }
                completion.invoke(state)
            }

            // Passes the value as a lambda, so the bar reads the animation frame by frame.
            LinearProgressIndicator(
                { progressAnimation.value },
                modifier,
                color,
                trackColor,
                strokeCap,
            )
        }

        else ->
            LinearProgressIndicator(
                modifier,
                color,
                trackColor,
                strokeCap,
            )
    }
}
