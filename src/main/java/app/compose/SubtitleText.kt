package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** A line of text in the theme's subtitle style, between a header and body text. */
@Composable
fun subtitle(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
) {
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = MaterialTheme.typography.subtitle1)
}
