/*
 * Wraps Material Text in the theme's body2 style.
 */
package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** Secondary body text in the theme's body2 style. */
@Composable
fun body2(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    textColor: Color = Color.Unspecified,
) {
    // Color.Unspecified keeps the color from the style, and a null textAlign keeps the style's
    // alignment, so only values the caller passes override the theme.
    Text(text = text, modifier = modifier, color = textColor, textAlign = textAlign, style = MaterialTheme.typography.body2)
}
