/*
 * Lays out the caller's content in a full-size box. While the shared state reports expanded, it
 * fades in a translucent scrim and a Surface that holds the registered dropdown content. The box
 * records its own layout coordinates, and the state records the anchor's coordinates through
 * anchorModifier. The Surface is moved to the anchor's position relative to the box, capped to the
 * anchor's width and capped to the space below it.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@Composable
fun DropdownBox(content: @Composable (DropdownState) -> Unit) {
    // Coordinates of the outer box, updated on each global positioning pass. Until the first
    // layout this is null, so the dropdown sits at the box origin with no height cap.
    var anchor by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Remembered so the anchor, content and expanded flag written through content persist across
    // recompositions.
    val state = remember { DropdownStateImpl() }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .onGloballyPositioned {
                    anchor = it
                },
    ) {
        // Content is emitted before the overlay, so the scrim and Surface, as later Box children,
        // are drawn above it.
        content(state)

        AnimatedVisibility(
            visible = state.isExpanded,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            val interactionSource = remember { MutableInteractionSource() }

            // Scrim over the whole box; tapping it closes the dropdown
            Box(
                modifier =
                    Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = state::toggle,
                        ).fillMaxSize()
                        .background(MaterialTheme.colors.onPrimary.copy(alpha = 0.1f)),
            )

            val density = LocalDensity.current

            // Position of the dropdown's anchor relative to this box
            val offset =
                remember(anchor, state.anchor, state.anchorPosition) {
                    // A relative position needs both coordinates; if either is missing, the
                    // dropdown falls back to the box's top-left corner. Keying on anchorPosition
                    // recomputes the offset when the anchor moves, even if the coordinates value
                    // itself is unchanged.
                    val box = anchor ?: return@remember IntOffset(0, 0)
                    val dropdownAnchor = state.anchor ?: return@remember IntOffset(0, 0)
                    // For example, an anchor at root (40, 600) and a box at root (0, 100) give an
                    // offset of (40, 500).
                    val pos = dropdownAnchor.positionInRoot() - box.positionInRoot()
                    IntOffset(pos.x.roundToInt(), pos.y.roundToInt())
                }

            // Space from the anchor's top to the box's bottom: a 2000 px box with offset.y 500
            // leaves 1500 px, converted to dp. The Surface is then capped at that height minus the
            // theme's screenPadding.
            val maxHeight =
                anchor?.let {
                    with(density) { (it.size.height - offset.y).toDp() }
                }

            // The lambda form of offset applies the IntOffset at placement. Width is capped to the
            // anchor's width, and the Surface is padded by the horizontal system-bar insets.
            Surface(
                modifier =
                    Modifier
                        .offset { offset }
                        .heightIn(
                            max = maxHeight?.let { it - MaterialTheme.dimensions.screenPadding } ?: Dp.Unspecified,
                        ).widthIn(
                            max = state.anchor?.let { with(density) { it.size.width.toDp() } } ?: Dp.Unspecified,
                        ).windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)),
                content = state.dropdownContent,
            )
        }
    }
}
