package app.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Keeps the element's place in the layout and draws it only while visible. */
fun Modifier.visible(visible: Boolean): Modifier = alpha(if (visible) 1f else 0f)
