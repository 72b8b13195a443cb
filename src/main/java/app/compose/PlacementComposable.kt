/*
 * Reports where an empty Box sits vertically in the window, passing its y offset to a callback
 * whenever Compose reports its global position.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow

@Composable
fun HeightToHere(modifier: Modifier = Modifier, onPositionChanged: (Float) -> Unit) {
    Box(
        modifier =
            modifier.onGloballyPositioned { coordinates ->
                onPositionChanged(coordinates.positionInWindow().y)
            }
    )
}

@Composable
fun HeightToHereDefault(onPositionChanged: (Float) -> Unit) {
    HeightToHere(Modifier, onPositionChanged)
}
