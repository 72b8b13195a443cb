/*
 * Closeable coroutine scope that by default runs on the main dispatcher under a supervisor job, so
 * one child's failure leaves its siblings running.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class CloseableScope(override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate) :
    Closeable, CoroutineScope {
    /**
     * Cancels the running children while keeping this scope usable.
     */
    fun cancelChildren() {
        coroutineContext.cancelChildren()
    }

    override fun close() {
        // Unlike cancelChildren, this cancels the job itself and ends the scope.
        coroutineContext.cancel()
    }
}
