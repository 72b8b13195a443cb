/*
 * A character span that sets a text paint's shader from brush and the current color. color is
 * stored in colorState, and the shader holder computes either null or brush.b(color) from that
 * value.
 */
package text.style

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import J0.j_2
import O.K0_2
import f0.l_2
import g0.R1_2

class ShaderSpan(
    val brush: R1_2,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
    private val colorState = K0_2.j(l_2.c(l_2.b.a()))

    // No shader while the value is unspecified or empty
    private val shader = K0_2.e {
        when {
            color == l_2.b.a() || l_2.k(color) -> null
            else -> brush.b(color)
        }
    }
    var color: Long
        get() = (colorState.value as l_2).n()
        set(value) {
            colorState.value = l_2.c(value)
        }

    /**
     * The paint and alpha go to j_2.a before the shader is assigned.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        j_2.a(textPaint, alpha)
        textPaint.shader = shader.value
    }
}
