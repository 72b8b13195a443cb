package app.map2

import Kb.b_2
import Kb.c_2
import Kb.e_2
import app.icons.MapIcon

/**
 * Runs fullInitializationBlock when the receiver is null or when j throws IllegalArgumentException
 * for the descriptor.
 */
fun e_2?.applyOrInitialize(
    descriptor: b_2?,
    fullInitializationBlock: () -> Unit
) {
    if (this == null) {
        fullInitializationBlock()
        return
    }
    try {
        j(descriptor)
    } catch (e: IllegalArgumentException) {
        // The existing marker rejected the icon, so build it again from scratch.
        fullInitializationBlock()
    }
}

fun MapIcon.toBitmapDescriptor(): b_2 {
    return bitmap?.let { c_2.a(it) }
        ?: c_2.b(resourceId)
}
