/*
 * Turns a view's click or long-click callbacks into a flow, throttles it with throttleFirst(500L)
 * and runs the block for each event in the scope of the view's context.
 */
package app.ui.ext

import app.core2.MvpView
import app.flow.throttleFirst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import android.view.View

fun View.debouncedClicks(
    block: suspend (Unit) -> Unit
): Job = callbackFlow {
    setOnClickListener { trySend(Unit) }
    // Clearing the listener when the flow closes detaches it on cancellation.
    awaitClose { setOnClickListener(null) }
}
        .throttleFirst(500L)
        .onEach(block)
        .launchIn(viewScope())

/**
 * Errors unless the context is an MvpView.
 */
fun View.viewScope(): CoroutineScope = context.run { this as? MvpView<*, *> }
        ?: error("context need to have a context :)")

fun View.debouncedLongClicks(
    block: suspend (Unit) -> Unit
): Job = callbackFlow {
    setOnLongClickListener {
        trySend(Unit)
        // True marks the long click consumed.
        true
    }
    awaitClose { setOnLongClickListener(null) }
}
        .throttleFirst(500L)
        .onEach(block)
        .launchIn(viewScope())
