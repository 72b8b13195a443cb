/*
 * Coroutine and Flow helpers: launching a collector, turning a suspend call or polling loop into a
 * flow, taking a first value with optional error suppression, sharing and throttling. The later
 * functions only delegate to earlier ones under other names.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Returns a job that is already cancelled.
 */
fun newScope(): Job = Job().apply { cancel() }

/**
 * Collection runs in a new coroutine of scope; cancelling the returned job stops it.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>): Job =
    scope.launch { collect(collector) }

fun <D> flowFromBlock(callBlock: suspend () -> D): Flow<D> = flow {
    emit(callBlock())
}

suspend fun <T> Flow<T>.collectIgnoringErrors(ignoreErrors: Boolean): T? =
    if (ignoreErrors) runCatching { first() }.getOrNull() else first()

/**
 * Emits immediately, then every period ms plus the time value takes; stops only when the
 * collector's coroutine is cancelled.
 */
fun <T> pollFlow(period: Long, value: suspend () -> T): Flow<T> = flow {
    while (coroutineContext.isActive) {
        emit(value())
        delay(period)
    }
}

fun <T> Flow<T>.asFlow(): Flow<T> = this

/**
 * Upstream runs only while subscribed and is stopped once the last subscriber leaves.
 */
fun <T> Flow<T>.stateIn(): SharedFlow<T> =
    shareIn(GlobalScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0))

/**
 * A `throttleFirst` operator with consistent time-based throttling, even if the source flow emits
 * infrequently.
 */
fun <T> Flow<T>.throttleFirst(period: Long): Flow<T> = flow {
    // With period 100 and collection starting at 0, a value at 50 passes, 80 drops, and 250 passes
    // and moves the window start to 200.
    val lastTime = Ref.LongRef()
    lastTime.element = System.currentTimeMillis()

    val emitted = Ref.BooleanRef()
    collect(ThrottleCollector(lastTime, period, emitted, this))
}

// Other spellings of the helpers above, as their callers name them.
fun completedJob(): Job = newScope()

fun <D> flowFromSuspend(callBlock: suspend () -> D): Flow<D> = flowFromBlock(callBlock)

fun <T> Flow<T>.launchCollect(scope: CoroutineScope, collector: FlowCollector<T>): Job = collectIn(scope, collector)

suspend fun <T> Flow<T>.awaitValue(ignoreErrors: Boolean): T? = collectIgnoringErrors(ignoreErrors)

suspend fun <T> Flow<T>.firstValue(ignoreErrors: Boolean): T? = collectIgnoringErrors(ignoreErrors)

suspend fun <T> Flow<T>.awaitFirst(ignoreErrors: Boolean): T? = collectIgnoringErrors(ignoreErrors)
