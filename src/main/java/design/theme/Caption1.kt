package design.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** Caption text in the theme's caption style, cut after maxLines lines. */
@Composable
fun Caption1(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE
) = Text(text, modifier, color = color, textAlign = textAlign, maxLines = maxLines, style = MaterialTheme.typography.caption)
