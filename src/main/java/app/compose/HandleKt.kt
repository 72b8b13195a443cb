/*
 * Draws a small 30 by 4 dp bar filled with one color, the theme's blueyGrey unless another is
 * given.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun Handle(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.blueyGrey
) {
    // Padding comes first so it stays outside the colored bar, and clipping before background
    // makes the color follow the small shape.
    Box(
        modifier
            .padding(MaterialTheme.dimensions.padding)
            .height(4.dp)
            .width(30.dp)
            .clip(MaterialTheme.shapes.small)
            .background(color)
    )
}
