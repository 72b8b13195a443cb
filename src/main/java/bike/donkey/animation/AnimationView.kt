package bike.donkey.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView

/**
 * A [LottieAnimationView] with helpers for looping playback.
 */
public class AnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Plays the animation, looping infinitely when [loop] is true.
     */
    public fun playLooping(loop: Boolean = true) {
        // Without loop the count is 0, so the animation plays exactly one pass.
        repeatCount = if (loop) ValueAnimator.INFINITE else 0
        playAnimation()
    }

    /**
     * Plays the animation once from the start, and then loops infinitely from [progress].
     *
     * @param progress A value between 0.0 and 1.0 at which the looping part begins.
     */
    public fun playLoopFromProgress(progress: Float = 0f) {
        // The end callback only fires because the first pass below uses a repeat count of 0; an
        // infinite count would never end and never start the loop.
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                // From here on, every repeat begins at progress, so the intro part before it plays
                // only once.
                repeatCount = ValueAnimator.INFINITE
                setMinProgress(progress)
                playAnimation()
            }
        })
        repeatCount = 0
        // The first pass starts at 0 even if an earlier call left a higher minimum progress.
        setMinProgress(0f)
        playAnimation()
    }

    /**
     * Plays the animation once from the start, and then loops infinitely from [marker].
     * If the composition has no such marker, the whole animation loops.
     *
     * @param marker An optional marker from the animation file.
     */
    public fun playLoopFromMarker(marker: String?) {
        // A marker is used only when a composition is loaded and resolves it. A null marker, no
        // composition, or an unknown name all loop the whole animation.
        val startMarker = marker.takeIf { composition?.getMarker(it) != null }

        if (startMarker != null) {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    removeAnimatorListener(this)
                    repeatCount = ValueAnimator.INFINITE
                    setMinFrame(startMarker)
                    playAnimation()
                }
            })
            repeatCount = 0
        }

        if (startMarker == null) {
            repeatCount = ValueAnimator.INFINITE
        }

        // Resets the start so a minimum frame left by an earlier call does not cut the first pass.
        setMinProgress(0f)
        playAnimation()
    }

    /**
     * Starts playing the animation as configured.
     */
    public fun play() {
        playAnimation()
    }

    public fun setAnimation(animation: AnimationResource) {
        val resultComposition = animation.toComposition()

        // A null composition keeps the one already shown.
        if (resultComposition != null) {
            setComposition(resultComposition)
        }
    }
}
