package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * DropdownBox hands an instance of this to its content.
 */
interface DropdownState {
    val isExpanded: Boolean

    // Marks the element the dropdown is laid out against
    fun Modifier.anchorModifier(): Modifier

    fun setContent(content: @Composable () -> Unit)

    fun hide()

    fun toggle()
}
