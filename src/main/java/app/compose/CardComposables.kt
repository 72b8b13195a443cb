package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Card with an optional tag at its top corner.
 *
 * - The [content] is shown in a Material [Card]; the card is only clickable when [onClick] is non-null.
 * - When [tag] is non-null it is placed at the top-end corner (or top-start when [tagAtEnd] is false) and
 *   offset so that it sticks out over the card's edge.
 * - A tab is drawn behind the tag on the side where it sticks out, so the tag looks folded around the card edge.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardWithTag(
    tag: String?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    tagBackground: Color = MaterialTheme.colors.primary,
    tagAtEnd: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The Box lets the tag align to the card's corners; placed after the Card, the tag draws on
    // top of it.
    Box(modifier = modifier) {
        // Card requires an onClick, so a no-op is passed, and enabled = false keeps cards without
        // onClick unclickable.
        Card(
            onClick = onClick ?: {},
            enabled = onClick != null,
            backgroundColor = containerColor,
            contentColor = contentColor,
            content = content,
        )
        if (tag != null) {
            val textColor = MaterialTheme.colors.surface
            val alignedModifier = Modifier.align(if (tagAtEnd) Alignment.TopEnd else Alignment.TopStart)
            val offsetModifier = if (tagAtEnd) {
                // Shifts the tag 8dp outward, the same as foldWidth, and 4dp up so it overhangs
                // the card's top edge.
                alignedModifier.offset(8.dp, (-4).dp)
            } else {
                alignedModifier.offset((-8).dp, (-4).dp)
            }
            caption1(
                text = tag,
                modifier = offsetModifier
                    .background(tagBackground, RoundedCornerShape(3.dp))
                    .drawBehind {
                        // drawBehind comes before padding, so size here includes the 8dp by 4dp
                        // padding around the text.
                        val foldWidth = 8.dp.toPx()
                        // The tab reaches below the tag by foldWidth on the side that sticks out over the card.
                        if (tagAtEnd) {
                            // This square-cornered strip covers the inner half of the tab, so only
                            // its outer corners stay rounded. At 2x density foldWidth is 16px, so
                            // the strip spans width-16 to width-8.
                            drawRoundRect(
                                color = tagBackground,
                                topLeft = Offset(size.width - foldWidth, 0f),
                                size = Size(foldWidth / 2, size.height + foldWidth),
                            )
                            drawRoundRect(
                                color = tagBackground,
                                topLeft = Offset(size.width - foldWidth, 0f),
                                size = Size(foldWidth, size.height + foldWidth),
                                cornerRadius = CornerRadius(3.dp.toPx(), 3.dp.toPx()),
                            )
                        } else {
                            // Mirror of the end case: the square strip covers x from foldWidth/2
                            // to foldWidth, the tab's inner half.
                            drawRoundRect(
                                color = tagBackground,
                                topLeft = Offset(foldWidth / 2, 0f),
                                size = Size(foldWidth / 2, size.height + foldWidth),
                            )
                            drawRoundRect(
                                color = tagBackground,
                                topLeft = Offset(0f, 0f),
                                size = Size(foldWidth, size.height + foldWidth),
                                cornerRadius = CornerRadius(3.dp.toPx(), 3.dp.toPx()),
                            )
                        }
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = textColor,
            )
        }
    }
}
