package app.ui.ext

import K1.b_2
import K1.o_2
import android.view.ViewGroup

/**
 * Events run only after the o_2.b call on this group, so changes made in them follow it.
 */
fun ViewGroup.animateWithTransition(duration: Long = 100, events: () -> Unit) {
    o_2.b(
        this, b_2()
            .e0(duration)
            .w0(0)
    )
    events()
}
