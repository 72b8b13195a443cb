/*
 * Wraps a Lottie animation view so callers can play a named marker range, switch looping and
 * restart playback. playMarker narrows the frame range only when the loaded composition defines
 * the marker names, then calls setLoop, which sets the repeat count and starts playback, so a
 * composition must be set before markers take effect.
 */
package bike.donkey.core.android.animation

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import app.animation.AnimationEntry
import app.animation.AnimationMarker
import checks.isNotNull
import com.airbnb.lottie.LottieAnimationView

class AnimationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    fun playMarker(marker: AnimationMarker) {
        fun isMarkerDefined(name: String): Boolean =
            composition?.getMarker(name).isNotNull()

        if (isMarkerDefined(marker.from)) {
            if (marker.to != null && isMarkerDefined(marker.to)) {
                setMinAndMaxFrame(marker.from, marker.to, false)
            } else {
                setMinFrame(marker.from)
            }
        }
        setLoop(marker.loop)
    }

    fun setLoop(loop: Boolean = true) {
        // Every call starts playback; a loop value of false gives a repeat count of 0, meaning one
        // pass.
        repeatCount = if (loop) {
            ValueAnimator.INFINITE
        } else {
            0
        }
        playAnimation()
    }

    fun replay() {
        playAnimation()
    }

    fun setAnimation(animation: AnimationEntry) {
        animation.composition?.let(::setComposition)
    }
}
