package design.animation

/**
 * Frame ranges (first and last frame) of the lock screens' Lottie animations, one per state: the
 * locking animation's loading, ready, locked and error segments and the end-rental spinner's.
 */
class AnimationFrames(val startFrame: Int, val endFrame: Int) {
    companion object {
        val loading = AnimationFrames(0, 59)
        val readyForAction = AnimationFrames(60, 119)
        val locked = AnimationFrames(120, 179)
        val error = AnimationFrames(180, 239)

        val ConnectingSyveFen = AnimationFrames(0, 59)
        val ConnectingSyveFenAlt = AnimationFrames(60, 119)
        val LockingSyveFen = AnimationFrames(120, 179)
        val SuccessSyveFen = AnimationFrames(180, 239)
        val ErrorSyveFen = AnimationFrames(240, 299)
    }
}
