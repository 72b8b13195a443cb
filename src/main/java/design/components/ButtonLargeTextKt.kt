/*
 * Renders single-line text in the theme's large-button style. The String overload wraps its input
 * in an AnnotatedString and delegates here, so both overloads share one styling path.
 */
package design.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ButtonLargeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.LightGray
) {
    Text(
        color = color,
        modifier = modifier,
        maxLines = 1,
        style = Theme.textStyle.buttonLarge,
        text = text,
        textAlign = textAlign
    )
}

@Composable
fun ButtonLargeText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.LightGray
) {
    ButtonLargeText(
        AnnotatedString(text),
        modifier,
        textAlign,
        color
    )
}
