package app.animation

import d8.i_2

data class AnimationEntry(
    val key: Any,
    val composition: i_2?
) {
    /**
     * Only the printed name differs from the default data class toString.
     */
    override fun toString(): String = "Animation(key=$key, composition=$composition)"
}
