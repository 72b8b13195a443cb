/*
 * Drawing and layout modifiers: some paint behind content (a gradient shape with a curved lower
 * edge, a dashed outline, a shadowed box, a sliding tab underline), and others change measurement
 * or placement. Those that need composition, to read theme colors, remember a paint or animate,
 * are built with composed.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.graphics.Paint
import kotlin.math.roundToInt

fun Modifier.backgroundShape(d: Float, e: Float): Modifier =
    composed {
        val brush = Brush.brightToOrangeGradient()
        drawBehind {
            val w = size.width
            // d is used as pixels and e as dp, and their sum is where the curved lower edge starts
            // on the left.
            val h = d + e.dp.toPx()

            // From (0,h) the curve bends down to 60dp lower at the right edge, then the path runs
            // up the right side and across the top, so the area above the curve is filled.
            val p = Path().apply {
                moveTo(0f, h)
                quadraticBezierTo(
                    w / 2, h,
                    w, h + 60.dp.toPx()
                )
                lineTo(w, 0f)
                lineTo(0f, 0f)
                close()
            }

            drawPath(p, brush)
        }
    }

/**
 * It reads theme colors, so it must run during composition, which is why backgroundShape calls it
 * inside composed.
 */
@Composable
fun Brush.Companion.brightToOrangeGradient(): Brush = with(MaterialTheme.colors) {
    horizontalGradient(
        0.0f to butterScotch,
        1.0f to secondary,
    )
}

fun Modifier.dashedBorder(
    color: Color,
    width: Dp = 1.dp,
    on: Dp    = 10.dp,
    off: Dp   = 6.dp,
    radius: Dp= 8.dp
): Modifier = drawBehind {
    val canvas = drawContext.canvas
    val stroke = width.toPx()
    val paint = androidx.compose.ui.graphics.Paint().apply {
        strokeWidth = stroke
        this.color = color
        style = PaintingStyle.Stroke
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(on.toPx(), off.toPx()), 0f)
    }
    // Insetting the rectangle by the stroke width keeps the centered stroke inside the bounds.
    canvas.drawRoundRect(
        stroke,
        stroke,
        size.width - stroke,
        size.height - stroke,
        radius.toPx(),
        radius.toPx(),
        paint
    )
}

fun Modifier.edgeShadow(
    padding: PaddingValues,
    color: Color
) = composed {
    val paint = remember(color) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color.toArgb()
        }
    }

    // The clip keeps the 2dp shadow, which is set again on each draw, within the original bounds,
    // and the padding leaves the shadow room to show.
    clipToBounds()
        .padding(padding)
        .drawBehind {
            paint.setShadowLayer(
                2.dp.toPx(),
                0f,
                0f,
                Color.Black.copy(.7f).toArgb()
            )
            drawContext.canvas.drawRect(0f, 0f, size.width, size.height, paint.asComposePaint())
        }
}


fun Modifier.fractionHeight(fraction: Float) = layout { measurable, constraints ->
    val h = if (constraints.hasBoundedHeight) (constraints.maxHeight * fraction).roundToInt() else constraints.maxHeight
    val p = measurable.measure(constraints.copy(maxHeight = h))
    layout(p.width, p.height) { p.place(0, 0) }
}

fun Modifier.fractionWidth(fraction: Float) = layout { measurable, constraints ->
    val w = (constraints.maxWidth * fraction).roundToInt()
    val p = measurable.measure(constraints.copy(maxWidth = w))
    layout(p.width, p.height) { p.place(0, 0) }
}

fun Modifier.tabIndicator(
    selectedIndex: Int,
    tabCount: Int,
    color: Color
): Modifier = composed {
    // Returning the receiver draws nothing and avoids dividing by zero below.
    if (tabCount <= 0) return@composed this

    // Target fraction across the whole strip
    val target = selectedIndex.toFloat() / tabCount

    // Animate between values
    val anim by animateFloatAsState(
        targetValue = target.toFloat(),
        label = "tabIndication"
    )

    drawBehind {
        // With index 1 of 4 tabs on a 400px strip, anim reaches 0.25, so the bar starts 10dp past
        // x=100 and is 100px minus 20dp wide.
        val left = 10.dp.toPx() + size.width * anim
        val indicatorWidth = size.width / tabCount - 20.dp.toPx()
        val height = 3.dp.toPx()
        val top = size.height - height

        drawRoundRect(
            color = color,
            topLeft = Offset(left, top),
            size = Size(indicatorWidth, height),
            cornerRadius = CornerRadius(2.dp.toPx(), 2.dp.toPx())
        )
    }
}

fun Modifier.placeIf(enabled: Boolean): Modifier = layout { measurable, constraints ->
    val p = measurable.measure(constraints)
    layout(p.width, p.height) {
        if (enabled) p.place(0, 0)
    }
}
