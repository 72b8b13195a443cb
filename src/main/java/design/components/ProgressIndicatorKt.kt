package design.components

import M.r_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import g0.X1_2

@Composable
fun AnimatedProgressIndicator(
    modifier: Modifier = Modifier,
    state: ProgressState = ProgressState.Indefinite,
    progressSpec: (ProgressState.Definite) -> AnimationSpec<Float> = { spring() },
    completion: (ProgressState.Definite) -> Unit = {},
    color: Color = SALTTheme.colors.accent,
    trackColor: Color = color.copy(alpha = 0.24f),
    strokeCap: X1_2 = X1_2.a.b(),
) {
    when (state) {
        is ProgressState.Definite -> {
            // Keyed on initial only, so a new target with the same initial animates on from the
            // current value instead of restarting.
            val progressAnimation = remember(state.initial) {
                Animatable(state.initial ?: 0f)
            }
            // Failures and cancellations of the animation still report completion
            LaunchedEffect(state) {
                runCatching {
                    progressAnimation.animateTo(state.target, progressSpec(state))
                }
                // Runs once per distinct state. An equal Definite does not restart the effect, so
                // it is not reported again.
                completion.invoke(state)
            }

            r_2.c(
                { progressAnimation.value },
                modifier,
                color,
                trackColor,
                strokeCap,
            )
        }

        else ->
            r_2.b(
                modifier,
                color,
                trackColor,
                strokeCap,
            )
    }
}
