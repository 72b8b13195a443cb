/*
 * A span that copies a Compose DrawStyle onto a text paint at draw time. Fill switches the paint
 * to fill mode, while Stroke sets stroke mode along with width, miter, join, cap and path effect.
 * The private extensions at the bottom map Compose cap and join values to their
 * android.graphics.Paint equivalents.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is ignored in both branches.
        when (drawStyle) {
            Fill -> {
                textPaint?.style = Paint.Style.FILL
            }
            is Stroke -> {
                textPaint?.apply {
                    style = Paint.Style.STROKE

                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter

                    strokeJoin = drawStyle.join.toJoin()
                    strokeCap = drawStyle.cap.toCap()

                    // A null path effect clears any effect already set on the paint.
                    pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
                }
            }
        }

    }
}

/**
 * Unmatched caps fall back to BUTT, and unmatched joins below fall back to MITER.
 */
private fun StrokeCap.toCap(): Paint.Cap = when {
    this == StrokeCap.Butt -> Paint.Cap.BUTT
    this == StrokeCap.Round -> Paint.Cap.ROUND
    this == StrokeCap.Square -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}

private fun StrokeJoin.toJoin(): Paint.Join = when {
    this == StrokeJoin.Miter -> Paint.Join.MITER
    this == StrokeJoin.Round -> Paint.Join.ROUND
    this == StrokeJoin.Bevel -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}
