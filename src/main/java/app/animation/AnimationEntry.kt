/*
 * Pairs a key with a possibly null Lottie composition for display.
 */
package app.animation

import com.airbnb.lottie.LottieComposition

data class AnimationEntry(
    val key: Any,
    val composition: LottieComposition?
) {
    override fun toString(): String = "Animation(key=$key, composition=$composition)"
}
