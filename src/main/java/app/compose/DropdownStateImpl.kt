/*
 * Keeps the anchor, its root position and the expanded flag as Compose snapshot state, so
 * DropdownBox recomposes when the anchor moves or visibility flips. The dropdown content is a
 * plain field that DropdownBox reads when it composes the Surface.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

internal class DropdownStateImpl : DropdownState {
    var dropdownContent: @Composable () -> Unit = {}
        private set
    var anchor by mutableStateOf<LayoutCoordinates?>(null)
    var anchorPosition by mutableStateOf(Offset.Zero)
    override var isExpanded by mutableStateOf(false)

    /**
     * On each positioning pass of the marked element, stores its coordinates and root position,
     * which DropdownBox uses as keys for the Surface offset.
     */
    override fun Modifier.anchorModifier(): Modifier {
        return onGloballyPositioned {
            anchor = it
            anchorPosition = it.positionInRoot()
        }
    }

    override fun setContent(content: @Composable () -> Unit) {
        dropdownContent = content
    }

    override fun hide() {
        isExpanded = false
    }

    override fun toggle() {
        isExpanded = !isExpanded
    }
}
