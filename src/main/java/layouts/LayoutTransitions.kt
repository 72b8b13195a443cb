package layouts

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

/**
 * Animates the visibility and text changes that follow inside this container, so a child that
 * goes away slides out of the layout instead of vanishing. A view that is no container is left as
 * it is.
 */
fun View.hide() {
    (this as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
}
