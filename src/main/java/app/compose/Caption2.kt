package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** A section caption in the theme's overline style (the small caption above a group of rows). */
@Composable
fun Caption2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = Text(text, modifier, color = color, textAlign = textAlign, style = MaterialTheme.typography.overline)
