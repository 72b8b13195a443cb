/*
 * Draws the lock-and-submit screen in Compose from a SyveFenUiModel. SyveFenPage reads model.state
 * to pick the header title and whether it shows, the Lottie frame range and loop count, and the
 * subtitle text. Separate model flags drive the step counter, the indeterminate progress bar and
 * the close button. SyveFenHeader renders the title line and the step line. The page keeps no
 * state of its own beyond scroll position and the loaded animation, and closeClick is its only
 * callback.
 */
package syvefen

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import design.animation.AnimationFrames
import app.compose.body
import app.compose.header1
import app.compose.placeIf
import app.compose.spacing
import app.compose.subtitle
import bike.donkey.model.SyveFenState
import bike.donkey.model.SyveFenState.CheckingLock.Connected
import bike.donkey.model.SyveFenState.CheckingLock.Connecting
import bike.donkey.model.SyveFenState.CheckingLock.Locked
import bike.donkey.model.SyveFenState.CheckingLock.ReadyForAction
import bike.donkey.model.SyveFenState.CheckingLock.Searching
import bike.donkey.model.SyveFenState.CheckingLock.SendingCommand
import bike.donkey.model.SyveFenState.Uploaded
import bike.donkey.model.SyveFenState.Uploading
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cyvizo.bike.android.R
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Stacks a centered title above a step line formatted from R.string.step_current_progress, with
 * currentStep and stepsCount as its two arguments. showHeader and showSteps each gate one of the
 * two lines through placeIf, so either can be switched independently. showHeader defaults to true.
 */
@Composable
fun SyveFenHeader(
    showHeader: Boolean = true,
    title: String,
    showSteps: Boolean,
    currentStep: Int,
    stepsCount: Int
) {
    header1(
        text = title,
        modifier = Modifier
            .placeIf(showHeader)
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.large)
            .padding(
                top = MaterialTheme.spacing.extraLarge,
                bottom = MaterialTheme.spacing.small
            ),
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.surface
    )
    body(
        text = stringResource(R.string.step_current_progress, currentStep, stepsCount),
        modifier = Modifier
            .placeIf(showSteps)
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.large)
            .padding(bottom = MaterialTheme.spacing.small),
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.surface
    )
}

/**
 * Builds the whole screen from the model on each recomposition, and forwards only the close-button
 * tap through closeClick.
 */
@Composable
fun SyveFenPage(
    model: SyveFenUiModel,
    closeClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.primaryVariant)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The header is enabled only for ReadyForAction, Locked and Uploading, which are also
            // the only states that get a non-empty title. The empty string from the else branch
            // therefore only reaches a header whose showHeader is false.
            SyveFenHeader(
                showHeader = listOf(ReadyForAction, Locked, Uploading).contains(model.state),
                showSteps = model.isLoading,
                title =
                    when (model.state) {
                        ReadyForAction, Locked -> stringResource(R.string.lock)
                        Uploading -> stringResource(R.string.submitting)
                        else -> ""
                    },
                currentStep = model.currentStep,
                stepsCount = model.stepCount
            )
            Spacer(modifier = Modifier.weight(0.5f))

            // The composition loads from the raw spinner resource and stays empty until the load
            // completes.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner))
            // Locked plays its clip a single pass, so the success frames end instead of repeating.
            // Every other state passes Int.MAX_VALUE iterations, which keeps the clip looping.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                iterations = if (model.state == Locked) 1 else Int.MAX_VALUE,
                // Frame range of the spinner animation for the current state
                clipSpec = when (model.state) {
                    // Error is matched with `is` because it is a subtype rather than a single
                    // object like the other branches. The range is built with maxInclusive true,
                    // so endFrame itself is drawn. For example, Searching, Connecting, Connected
                    // and SendingCommand all fall to ConnectingSyveFen.
                    ReadyForAction -> AnimationFrames.LockingSyveFen
                    is SyveFenState.Error -> AnimationFrames.ErrorSyveFen
                    Locked -> AnimationFrames.SuccessSyveFen
                    Uploading -> AnimationFrames.ConnectingSyveFenAlt
                    else -> AnimationFrames.ConnectingSyveFen
                }.let { LottieClipSpec.Frame(it.startFrame, it.endFrame, true) },
                contentScale = ContentScale.Fit
            )

            // No progress value is given, so the bar is indeterminate; showInfiniteProgress only
            // fades it in and out.
            AnimatedVisibility(visible = model.showInfiniteProgress) {
                // The border comes after the 80dp horizontal padding, so the rounded outline hugs
                // the 10dp bar rather than the full width. The transparent track leaves only that
                // outline and the moving stroke visible.
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .padding(horizontal = 80.dp)
                        .border(
                            BorderStroke(1.dp, MaterialTheme.colors.surface),
                            RoundedCornerShape(16.dp)
                        ),
                    color = MaterialTheme.colors.surface,
                    backgroundColor = Color.Transparent,
                    strokeCap = StrokeCap.Round
                )
            }
            subtitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.extraLarge),
                text =
                    when (model.state) {
                        // Uploading and Uploaded share one message. Error, and any state not
                        // listed, falls back to the same text as Searching.
                        Connected -> stringResource(R.string.connecting_to_state)
                        Connecting -> stringResource(R.string.connecting)
                        Searching -> stringResource(R.string.searching_for_bike)
                        SendingCommand -> stringResource(R.string.lock_on_lock)
                        ReadyForAction -> stringResource(R.string.close_lock)
                        Locked -> stringResource(R.string.locked)
                        Uploading -> stringResource(R.string.submitting_end_rental)
                        Uploaded -> stringResource(R.string.submitting_end_rental)
                        else -> stringResource(R.string.searching_for_bike)
                    },
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.surface
            )
            Spacer(Modifier.weight(1f))
            // Crossfade fades between the close button and an empty slot whenever showCloseButton
            // flips.
            Crossfade(
                targetState = model.showCloseButton,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = MaterialTheme.spacing.extraSmall)
            ) {
                if (it) {
                    IconButton(
                        onClick = closeClick,
                        modifier = Modifier.size(48.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_insurance_j1_cover),
                            contentDescription = null,
                            tint = MaterialTheme.colors.surface
                        )
                    }
                } else {
                    // The spacer matches the IconButton's 48dp size, so the column keeps the same
                    // height whether or not the button shows.
                    Spacer(Modifier.size(48.dp))
                }
            }
        }
    }
}
