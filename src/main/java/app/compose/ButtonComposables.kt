/*
 * Wraps Material buttons into app-styled composables: filled, outlined, plain text, and a circular
 * icon with a caption. The outlined and filled bases set a 48dp minimum height and NoElevation.
 * They colour their label explicitly from the chosen ButtonColors' content colour for the current
 * enabled flag. ErrorButton forwards unchanged to FlatOutlinedButton, and FlatOnDarkButton
 * forwards to FlatButton with fixed colours, so changes to those two bases carry through to both
 * wrappers.
 */
package app.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Draws an outlined button whose text and outline share one colour, read from colors for the
 * enabled flag; with the defaults that is the theme error colour, or the same colour at 30% alpha
 * when disabled.
 */
@Composable
fun FlatOutlinedButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colors.error,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = MaterialTheme.colors.error.copy(alpha = 0.3f),
    ),
    onClick: () -> Unit,
) {
    // Only the content colour of [colors] is used, for the text and the outline.
    val state = colors.contentColor(enabled)

    // The button's own colours are fixed here with a transparent background, so callers can change
    // the text and outline colour through colors but not the fill.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = enabled,
        elevation = NoElevation,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colors.error,
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = MaterialTheme.colors.error.copy(alpha = 0.3f),
        ),
        border = ButtonDefaults.outlinedBorder.copy(brush = SolidColor(state.value)),
    ) {
        // Setting color here overrides the content colour the button would supply, so the text
        // always matches the border.
        Text(
            text = text,
            color = state.value,
            style = MaterialTheme.typography.button,
        )
    }
}

/**
 * Shows an icon inside a 45dp surface-coloured circle with a centred caption underneath, the whole
 * column acting as one click target.
 */
@Composable
fun CircularIconAndTextButton(
    @DrawableRes iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Resolves to the Material TextButton, since the same-named overload in this file requires a
    // text argument; zero content padding leaves the column's horizontal padding as the only
    // inset.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(0.dp),
    ) {
        // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height rather
        // than stretching to what the button allows.
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(horizontal = MaterialTheme.spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Background comes before padding, so the circle fills the full 45dp while the tinted
            // glyph is inset 12dp on each side, leaving it 21dp.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(45.dp)
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = RoundedCornerShape(100),
                    )
                    .padding(12.dp),
                tint = MaterialTheme.colors.primary,
            )

            caption1(
                text = text,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Uses the same defaults as FlatOutlinedButton and passes every argument through unchanged.
 */
@Composable
fun ErrorButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colors.error,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = MaterialTheme.colors.error.copy(alpha = 0.3f),
    ),
    onClick: () -> Unit,
) {
    FlatOutlinedButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        onClick = onClick,
    )
}

/**
 * A FlatButton with a fixed colour set; when disabled it keeps onSurface text and switches the
 * fill to the surface colour.
 */
@Composable
fun FlatOnDarkButton(
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    enabled: Boolean = true,
    backgroundPainter: Painter? = null,
    onClick: () -> Unit,
) {
    FlatButton(
        text = text,
        modifier = modifier,
        shape = shape,
        enabled = enabled,
        backgroundPainter = backgroundPainter,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.onSecondary,
            contentColor = MaterialTheme.colors.onSurface,
            disabledBackgroundColor = MaterialTheme.colors.surface,
            disabledContentColor = MaterialTheme.colors.onSurface,
        ),
        onClick = onClick,
    )
}

/**
 * Filled button with no elevation and a 48dp minimum height; an optional painter is drawn as a
 * leading icon before the label.
 */
@Composable
fun FlatButton(
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    enabled: Boolean = true,
    backgroundPainter: Painter? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.secondary,
        contentColor = MaterialTheme.colors.onSecondary,
        disabledBackgroundColor = MaterialTheme.colors.disabledButtonBackground,
        disabledContentColor = MaterialTheme.colors.onSecondary,
    ),
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = enabled,
        elevation = NoElevation,
        shape = shape,
        colors = colors,
    ) {
        // When backgroundPainter is null no icon is emitted, leaving the label alone in the
        // button's row.
        backgroundPainter?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(MaterialTheme.spacing.large),
            )
        }

        // Colour is read from colors for the enabled state, so FlatOnDarkButton's label stays
        // onSurface whether enabled or not.
        Text(
            text = text,
            color = colors.contentColor(enabled).value,
        )
    }
}

/**
 * Text-only button taking plain colours and font settings; fontSize and fontWeight replace those
 * fields of the theme's button style, while other style fields keep their theme values.
 */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fontSize: TextUnit = MaterialTheme.typography.button.fontSize,
    fontWeight: FontWeight = FontWeight.Normal,
    contentColor: Color = MaterialTheme.colors.onBackground,
    backgroundColor: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    // textButtonColors keeps its default disabled content colour, which the Text below picks up
    // when enabled is false.
    val colors = ButtonDefaults.textButtonColors(backgroundColor = backgroundColor, contentColor = contentColor)

    // Calls the Material TextButton rather than recursing, because this overload's required text
    // parameter isn't supplied.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    ) {
        Text(
            text = text,
            color = colors.contentColor(enabled).value,
            style = MaterialTheme.typography.button.copy(
                fontSize = fontSize,
                fontWeight = fontWeight,
            ),
        )
    }
}
