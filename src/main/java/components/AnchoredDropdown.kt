package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * Keeps room for a dropdown anchored at anchorY (root pixels): the content is at least as tall as
 * the anchor plus margin, within the incoming constraints.
 */
fun Modifier.anchoredDropdown(anchorY: Float, margin: Dp): Modifier = layout { measurable, constraints ->
    val minHeight = (anchorY + margin.toPx()).roundToInt().coerceIn(constraints.minHeight, constraints.maxHeight)
    val placeable = measurable.measure(constraints.copy(minHeight = minHeight))
    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}
