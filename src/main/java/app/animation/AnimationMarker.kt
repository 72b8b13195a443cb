/*
 * Describes an animation segment by start marker, optional end marker and loop flag, with preset
 * segments for connecting, locking, unlocking, error and success.
 */
package app.animation

data class AnimationMarker(
    val from: String,
    val to: String? = null,
    val loop: Boolean = true
) {
    companion object {
        val connecting = AnimationMarker(
            from = "connecting-start",
            to = "connecting-end",
            loop = true
        )

        val locking = AnimationMarker(
            from = "locking-start",
            to = "locking-end",
            loop = true
        )

        private val unlocking = AnimationMarker(
            from = "unlocking-start",
            to = "unlocking-end",
            loop = false
        )

        val error = AnimationMarker(
            from = "error-start",
            to = "error-end",
            loop = true
        )

        /**
         * Success and unlocking are the only presets with loop set to false.
         */
        val success = AnimationMarker(
            from = "success-start",
            to = "success-end",
            loop = false
        )

        /**
         * Has the same values as connecting, so as a data class it is equal to it and has the same
         * hash.
         */
        val connectingAlt = AnimationMarker(
            from = "connecting-start",
            to = "connecting-end",
            loop = true
        )

    }

}
