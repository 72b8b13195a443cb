/*
 * Compose building blocks for screens: a themed button, a checkbox row, a loading overlay and a
 * scaffold that hosts it, a card with an optional label strip, and helpers for keyboard height,
 * images, gradients and card colours. LoadingScaffold puts WithLoader inside the scaffold's
 * padding, so the overlay covers only the scaffold's content area. KeyboardHeightListener reports
 * the keyboard height in pixels, and keyboardPadding or heightPadding turns that figure into
 * bottom padding in dp. The callers keep the keyboard height in between.
 */
package designsystem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.brightToOrangeGradient
import app.compose.paleGrey
import app.compose.spacing

/** The main action of a screen: an orange button with white text. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    // The colours come from the theme's secondary pair, so the button follows the MaterialTheme in
    // scope; when enabled is false, ButtonDefaults uses its own disabled colours.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.secondary,
            contentColor = MaterialTheme.colors.onSecondary
        )
    ) { Text(text) }
}

/** A checkbox and its label; tapping either flips the value. */
@Composable
fun CheckboxRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The row sends the negation of checked, and the box sends its own new value. Both go to
    // onCheckedChange, so the caller must store the value and pass it back as checked, or the box
    // never changes.
    Row(Modifier.clickable { onCheckedChange(!checked) }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, onCheckedChange)
        BodyText(text)
    }
}

/** The content, covered while loading by a spinner with the loader text under it. */
@Composable
fun WithLoader(isLoading: Boolean, loaderText: String = "", content: @Composable () -> Unit) {
    // A Box draws its children in order, so the content comes first and the overlay is drawn over
    // it, filling the whole box.
    Box(Modifier.fillMaxSize()) {
        content()
        // When isLoading is false, only the content is composed.
        if (isLoading) {
            Column(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(color = MaterialTheme.colors.secondary)
                Spacer(Modifier.height(MaterialTheme.spacing.medium))
                Text(loaderText, color = Color.White, textAlign = TextAlign.Center)
            }
        }
    }
}

/** A scaffold whose content is covered by the loader while loading. */
@Composable
fun LoadingScaffold(isLoading: Boolean, loadingText: String, content: @Composable () -> Unit) {
    // The scaffold's inner padding goes on the Box, so the loader fills only the area inside that
    // padding.
    Scaffold { padding ->
        Box(Modifier.padding(padding)) { WithLoader(isLoading, loadingText, content) }
    }
}

/** A card with an optional label on its top edge; outlined cards get a thin border. */
@Composable
fun LabeledCard(
    label: String?,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    outlined: Boolean = false,
    content: @Composable () -> Unit
) {
    // When outlined is false the border is null, and the card has no border.
    Card(
        modifier = modifier,
        backgroundColor = backgroundColor,
        border = if (outlined) BorderStroke(1.dp, MaterialTheme.colors.secondary) else null
    ) {
        Column {
            // When the label is null, no strip is drawn and the content starts at the card's top
            // edge.
            label?.let {
                Text(
                    it,
                    Modifier.fillMaxWidth().background(MaterialTheme.colors.secondary).padding(4.dp),
                    color = MaterialTheme.colors.onSecondary,
                    textAlign = TextAlign.Center
                )
            }
            content()
        }
    }
}

/** Reports the height of the on-screen keyboard in pixels whenever it changes. */
@Composable
fun KeyboardHeightListener(onHeightChanged: (Float) -> Unit) {
    // Reads the IME bottom inset in pixels for the current density. It is 0 while the keyboard is
    // hidden, and it is read again when the insets change.
    val height = WindowInsets.ime.getBottom(LocalDensity.current).toFloat()
    // Keyed on the height, so the callback runs on first composition and again only when the value
    // changes. For example, opening the keyboard to 840 px relaunches the effect with 840, and
    // closing it relaunches it with 0.
    LaunchedEffect(height) { onHeightChanged(height) }
}

/** Bottom padding of the keyboard's height (pixels) plus extra. */
@Composable
fun Modifier.keyboardPadding(keyboardHeight: Float, extra: Dp): Modifier =
    padding(bottom = with(LocalDensity.current) { keyboardHeight.toDp() } + extra)

/** Bottom padding of the given height (pixels) plus extra. */
@Composable
fun Modifier.heightPadding(height: Float, extra: Dp): Modifier = keyboardPadding(height, extra)

/** The tab strip's background colour under the given padding. */
fun Modifier.tabBackground(padding: PaddingValues, color: Color): Modifier = padding(padding).background(color)

/**
 * Loads a drawable resource by id; it must be called during composition.
 */
@Composable
fun imagePainter(@DrawableRes image: Int): Painter = painterResource(image)

/**
 * Returns the same gradient as topBarGradient, so headers and the top bar share one look.
 */
@Composable
fun Color.Companion.headerBrush(): Brush = Brush.brightToOrangeGradient()

/**
 * Returns the same gradient as headerBrush.
 */
@Composable
fun Color.Companion.topBarGradient(): Brush = Brush.brightToOrangeGradient()

/**
 * The theme's surface, the same colour LabeledCard uses by default.
 */
val Colors.cardBackground: Color
    get() = surface

/**
 * Returns paleGrey from app.compose rather than a colour read from this Colors.
 */
val Colors.cardHeaderBackground: Color
    get() = paleGrey

