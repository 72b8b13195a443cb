/*
 * Renders the welvetec photo step from a WelvetecPhotoModel and holds no state of its own apart
 * from the scroll position. The title and description come from the model and fall back to string
 * resources when they are null. The two callbacks run only on taps of the take-photo button and
 * the close icon. The outer column stacks a weighted scrolling area above a fixed footer, and that
 * footer holds the button, the icon and a bottom gap.
 */
package app.welvetec

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon as AppIcon
import androidx.compose.material.IconButton as AppIconButton
import androidx.compose.material.MaterialTheme
import app.compose.FlatOnDarkButton
import app.compose.header3
import app.compose.spacing
import syvefen.SyveFenHeader

/**
 * Renders the welvetec photo step. The take-photo button and close icon sit outside the scrolling
 * column, so they stay visible below it however tall the content grows.
 */
@Composable
fun WelvetecPhotoPage(
    model: WelvetecPhotoModel,
    takePhotoClick: () -> Unit,
    closeClick: () -> Unit
) {
    // The primaryVariant background fills the whole page, and systemBarsPadding keeps every child
    // clear of the status and navigation bars.
    Column(Modifier.background(MaterialTheme.colors.primaryVariant).systemBarsPadding()) {
        // With weight(1f) this column takes all the height left after the footer is measured, so
        // the footer keeps its place while this area scrolls.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            val title = model.title ?: stringResource(R.string.welvetec_photo_title)
            // The step indicator is shown only while model.isLoading is true; the step numbers are
            // passed through unchanged.
            SyveFenHeader(title = title, showSteps = model.isLoading, currentStep = model.currentStep, stepsCount = model.stepCount)
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.welvetec_photo),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = MaterialTheme.spacing.medium),
                contentScale = ContentScale.FillWidth
            )
            // A null description falls back to the default text, just as a null title does above.
            val description = model.description ?: stringResource(R.string.welvetec_photo_text)
            header3(
                description,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.large),
                color = MaterialTheme.colors.surface
            )
            Spacer(Modifier.weight(1f))
        }
        // This button lives in the outer column, after the scroll area, so taking a photo never
        // requires scrolling.
        FlatOnDarkButton(
            text = stringResource(R.string.button_take_photo),
            onClick = takePhotoClick,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.large)
                .padding(top = MaterialTheme.spacing.medium, bottom = MaterialTheme.spacing.small),
        )
        // The icon button is sized to a 48dp touch target and centred, and the icon carries no
        // content description.
        AppIconButton(
            onClick = closeClick,
            modifier = Modifier.size(48.dp).align(Alignment.CenterHorizontally),
            content = {
                AppIcon(
                    painterResource(R.drawable.ic_close_default),
                    null,
                    tint = MaterialTheme.colors.surface
                )
            }
        )
        // This leaves a medium gap under the close icon at the bottom edge.
        Spacer(Modifier.size(MaterialTheme.spacing.medium))
    }
}
