package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import g0.U_2
import g0.X1_2
import g0.Y1_2
import i0.g_2
import i0.j_2
import i0.k_2

/**
 * Sets fill or stroke paint settings from drawStyle. The span only changes how text is drawn, not
 * its metrics.
 */
class StrokeStyleSpan(private val drawStyle: g_2) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        // Any other drawStyle leaves the paint unchanged, and a null textPaint is ignored.
        when (drawStyle) {
            j_2.a -> {
                textPaint?.style = Paint.Style.FILL
            }
            is k_2 -> {
                textPaint?.apply {
                    style = Paint.Style.STROKE

                    strokeWidth = drawStyle.f()
                    strokeMiter = drawStyle.d()

                    strokeJoin = drawStyle.c().toJoin()
                    strokeCap = drawStyle.b().toCap()

                    pathEffect = drawStyle.e()?.let(U_2::b)
                }
            }
        }

    }
}

/**
 * Values matching none of the three caps fall back to BUTT.
 */
private fun Int.toCap(): Paint.Cap = when {
    X1_2.e(this, X1_2.a.a()) -> Paint.Cap.BUTT
    X1_2.e(this, X1_2.a.b()) -> Paint.Cap.ROUND
    X1_2.e(this, X1_2.a.c()) -> Paint.Cap.SQUARE
    else -> Paint.Cap.BUTT
}

/**
 * Values matching none of the three joins fall back to MITER.
 */
private fun Int.toJoin(): Paint.Join = when {
    Y1_2.e(this, Y1_2.a.b()) -> Paint.Join.MITER
    Y1_2.e(this, Y1_2.a.c()) -> Paint.Join.ROUND
    Y1_2.e(this, Y1_2.a.a()) -> Paint.Join.BEVEL
    else -> Paint.Join.MITER
}
