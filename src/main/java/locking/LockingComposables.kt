/*
 * Renders the full-screen locking page from an observed LockingState as one scrolling column: a
 * header, a Lottie animation, a progress bar, a status label and a close button. Every section
 * reads the same state value, so one state change updates all of them in the same recomposition.
 * closeClick is shared by the close button and by the progress bar's completion callback in the
 * Error state. LockingHeader draws a title and a details line, each with its own visibility flag.
 */
package locking

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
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
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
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
import app.compose.body1
import app.compose.header2
import app.compose.header4
import app.compose.spacing
import app.compose.visible
import checks.floatOrZero
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import design.animation.AnimationFrames
import design.components.AnimatedProgressIndicator
import app.R as RC

@Composable
fun LockingPage(pageState: State<LockingState>, closeClick: () -> Unit) {
    // Reading through the delegate subscribes this composable to pageState, so posting a new
    // LockingState recomposes the whole page.
    val state by pageState
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        // The header is only shown once the lock is ready or already locked
        val isHeaderVisible = arrayOf(LockingState.ReadyForAction::class, LockingState.Locked::class)
            .contains(state::class)
        // Uses the same two states as isHeaderVisible, so the title text is only filled in while
        // the header is visible and is empty otherwise.
        val headerString = if (state is LockingState.ReadyForAction || state == LockingState.Locked) {
            stringResource(RC.string.locking_page_subtitle_protecting_app)
        } else {
            ""
        }
        // showDetails is always false here, so the zero counts passed for first and second never
        // appear.
        LockingHeader(
            visible = isHeaderVisible,
            title = headerString,
            showDetails = false,
            first = 0,
            second = 0
        )
        Spacer(Modifier.weight(0.5f))

        // The composition is null until the raw resource has loaded, and nothing is drawn until
        // then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RC.raw.locking_animation))
        // Each state picks its own frame range. Locked plays its range once and then stops, while
        // every other state loops. The third Frame argument makes the end frame inclusive.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentScale = ContentScale.Crop,
            iterations = if (state == LockingState.Locked) 1 else LottieConstants.IterateForever,
            clipSpec = when (state) {
                is LockingState.ReadyForAction -> AnimationFrames.readyForAction
                is LockingState.Error -> AnimationFrames.error
                LockingState.Locked -> AnimationFrames.locked
                else -> AnimationFrames.loading
            }.let { frames -> LottieClipSpec.Frame(frames.startFrame, frames.endFrame, true) }
        )

        // Error switches both the bar and its border to the theme error color, so the two always
        // match.
        val progressColor = if (state is LockingState.Error) {
            MaterialTheme.colors.error
        } else {
            MaterialTheme.colors.onBackground
        }
        // The bar's value comes from the progressState of the current state, and the progressSpec
        // lambda chooses the animation for each change.
        AnimatedProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .padding(horizontal = 80.dp)
                .border(BorderStroke(1.dp, progressColor), RoundedCornerShape(16.dp)),
            strokeCap = StrokeCap.Round,
            trackColor = Color.Transparent,
            state = state.progressState,
            progressSpec = {
                if (it.initial.floatOrZero() < it.target) {
                    // Forward moves take 3000 ms. For example, Connecting at 0.5 moving to
                    // Connected at 0.65 has initial 0.5 below target 0.65.
                    tween(durationMillis = 3000)
                } else {
                    // An equal or lower target, such as any drop from 0.9 back to an earlier
                    // stage, settles with a default spring instead.
                    spring()
                }
            },
            completion = {
                if (state is LockingState.Error) {
                    // The page closes itself only when the indicator reports completion while in
                    // Error. In every other state, completion does nothing.
                    closeClick()
                }
            },
            color = progressColor
        )
        // Binding currentState lets Error smart-cast for its message. The when has no else branch,
        // so adding a LockingState subclass will not compile until it gets a label here.
        val labelString = when (val currentState = state) {
            LockingState.Searching -> stringResource(RC.string.locking_page_status_searching)
            LockingState.Connecting -> stringResource(RC.string.locking_page_status_connecting)
            LockingState.Connected -> stringResource(RC.string.locking_page_status_connected)
            is LockingState.SendingCommand -> stringResource(RC.string.locking_page_status_sending_command)
            is LockingState.ReadyForAction -> stringResource(RC.string.locking_page_status_ready_for_action)
            LockingState.Locked -> stringResource(RC.string.locking_page_status_locked)
            is LockingState.Error -> currentState.message
            LockingState.WeakSignal -> stringResource(RC.string.locking_page_status_weak_signal)
        }
        // Two lines at most, which also caps long Error messages.
        header4(
            text = labelString,
            color = MaterialTheme.colors.onBackground,
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.extraLarge),
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        Spacer(Modifier.weight(1f))

        // Fades between the button and an equally sized placeholder whenever isCancellable flips.
        Crossfade(
            targetState = state.isCancellable,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = MaterialTheme.spacing.small)
        ) { isCancellable ->
            if (isCancellable) {
                // Reuses the shared icon lambda from LockingSingletons instead of building a new
                // one on each recomposition.
                IconButton(
                    onClick = closeClick,
                    modifier = Modifier.size(48.dp),
                    content = LockingSingletons.iconContent
                )
            } else {
                // Keeps the layout stable while the close button is hidden
                Spacer(Modifier.size(48.dp))
            }
        }
    }
}

/**
 * Both texts are always composed, and only their visibility changes through the visible modifier.
 * The details string fills first and second into its format arguments in that order.
 */
@Composable
fun LockingHeader(
    visible: Boolean = true,
    title: String,
    showDetails: Boolean,
    first: Int,
    second: Int
) {
    header2(
        text = title,
        color = MaterialTheme.colors.onBackground,
        modifier = Modifier
            .visible(visible)
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.large)
            .padding(top = MaterialTheme.spacing.extraLarge, bottom = MaterialTheme.spacing.medium),
        textAlign = TextAlign.Center
    )
    body1(
        text = stringResource(RC.string.locking_header_details, first, second),
        color = MaterialTheme.colors.onBackground,
        modifier = Modifier
            .visible(showDetails)
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.large)
            .padding(bottom = MaterialTheme.spacing.medium),
        textAlign = TextAlign.Center
    )
}
