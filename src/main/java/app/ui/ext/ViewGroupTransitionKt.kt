package app.ui.ext

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import android.view.ViewGroup

/**
 * Events run only after the beginDelayedTransition call on this group, so changes made in them follow it.
 */
fun ViewGroup.animateWithTransition(duration: Long = 100, events: () -> Unit) {
    TransitionManager.beginDelayedTransition(
        this, AutoTransition()
            .setDuration(duration)
            .setOrdering(0)
    )
    events()
}
