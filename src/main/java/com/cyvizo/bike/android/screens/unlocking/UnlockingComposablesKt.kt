/*
 * Draws the unlocking screen from a State<UnlockingState> as one scrolling column holding a Lottie
 * animation, a bordered progress bar, a status caption and a close button. Each read of the state
 * picks the animation segment and how often it repeats, the border and bar color, the caption
 * text, and whether the close button appears. The bar's target comes from the state's
 * progressState, and ProgressSpecProvider sets how it eases there. Both the bar's completion
 * callback and the close button call closeClick, so the caller decides what closing means.
 */
package com.cyvizo.bike.android.screens.unlocking

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import animation.AnimationSegment
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cyvizo.bike.android.R
import design.components.AnimatedProgressIndicator
import design.theme.Caption1
import app.compose.spacing

@Composable
internal fun UnlockingPage(
    pageState: State<UnlockingState>,
    closeClick: () -> Unit
) {
    // Delegating with by reads pageState.value on each access, so the page recomposes whenever the
    // holder gets a new state.
    val state by pageState
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(Modifier.weight(1f))

        // The composition is null while the raw resource loads, and the animation shows nothing
        // until it arrives.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.unlocking_animation))
        // Error is matched by type because it is a data class carrying a message; Unlocked gets
        // the success frames and every other state the progress frames.
        val segment = when (state) {
            is UnlockingState.Error -> AnimationSegment.Failure
            UnlockingState.Unlocked -> AnimationSegment.Success
            else -> AnimationSegment.Progress
        }
        // Only Unlocked plays its segment once; the progress and failure segments loop until the
        // state changes, because iterations is IterateForever for them.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            clipSpec = LottieClipSpec.Frame(segment.startFrame, segment.endFrame, true),
            iterations = if (state == UnlockingState.Unlocked) 1 else LottieConstants.IterateForever,
            contentScale = ContentScale.Inside
        )

        // One color serves both the border stroke and the indicator fill, so an error turns the
        // whole bar the theme's error color.
        val borderColor = if (state is UnlockingState.Error) {
            MaterialTheme.colors.error
        } else {
            MaterialTheme.colors.onBackground
        }
        // In Error, Definite(0f, 1f) moves the bar upward, so ProgressSpecProvider gives it the
        // 3000 ms tween rather than a spring.
        AnimatedProgressIndicator(
            Modifier
                .fillMaxWidth()
                .height(10.dp)
                .padding(horizontal = 80.dp)
                .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(16.dp)),
            state = state.progressState,
            progressSpec = ProgressSpecProvider,
            // An error closes the page once its progress animation has finished.
            completion = { if (state is UnlockingState.Error) closeClick() },
            color = borderColor,
            trackColor = Color.Transparent,
            strokeCap = StrokeCap.Round
        )

        // Binding current lets the Error branch smart-cast to read message. The when is an
        // expression over a sealed class, so adding a state without a branch here fails to
        // compile.
        val message = when (val current = state) {
            UnlockingState.Searching -> stringResource(R.string.searching_for_bike)
            UnlockingState.Connecting -> stringResource(R.string.connecting)
            UnlockingState.Connected -> stringResource(R.string.connected)
            UnlockingState.SendingCommand -> stringResource(R.string.sending_command)
            // Unlocked shows the an_empty resource instead of a status phrase like the other
            // stages.
            UnlockingState.Unlocked -> stringResource(R.string.an_empty)
            is UnlockingState.Error -> current.message
            UnlockingState.WeakSignal -> stringResource(R.string.weak_signal)
        }
        Caption1(
            text = message,
            modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
            TextAlign.Center,
            MaterialTheme.colors.onBackground,
            2
        )

        Spacer(Modifier.weight(1f))

        // The close button fades in only for WeakSignal and Searching, the two states whose
        // isIndeterminate is true; every definite stage shows the spacer instead.
        Crossfade(
            targetState = state.isIndeterminate,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = MaterialTheme.spacing.large)
        ) { visible ->
            if (visible) {
                IconButton(onClick = closeClick, modifier = Modifier.size(48.dp)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            } else {
                // Matching the button's 48 dp keeps the layout from shifting when the crossfade
                // swaps the two.
                Spacer(Modifier.size(48.dp))
            }
        }
    }
}
