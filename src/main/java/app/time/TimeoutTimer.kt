package app.time

import Bf.w_2
import Df.a_2
import Ef.b_2
import Ef.c_2
import checks.longOrZero
import clock.Clock
import java.util.concurrent.TimeUnit

class TimeoutTimer {

    private val disposables = b_2()
    private var pending: c_2? = null
    private var startTime = -1L

    fun close() {
        disposables.dispose()
        clearStartTime()
        pending = null
    }

    fun cancelPending() {
        pending?.let { disposables.a(it) }
        pending = null
    }

    fun clearStartTime() {
        startTime = -1L
    }

    /**
     * This delay is in milliseconds, while startTimeout takes seconds.
     */
    fun scheduleMillis(time: Long, action: () -> Unit) {
        w_2.S(time, TimeUnit.MILLISECONDS, a_2.c()).L { obj, throwable ->
            action()
        }?.let {
            disposables.b(it)
        }
    }

    fun getElapsed(): Long {
        // -1 means no start mark; otherwise elapsed is now minus start, e.g. 1500 - 1000 = 500.
        val stamp = if(startTime != -1L) startTime else null
        val now = Clock.currentMillis()
        return longOrZero(
            stamp?.let {
                now - it
            }
        )
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun markStartTime() {
        startTime = Clock.currentMillis()
    }

    fun startTimeout(
        time: Long,
        markStartTime: Boolean = false,
        timeout: () -> Unit
    ) {
        // Only the timeout started here is held in pending; scheduleMillis results are added to
        // disposables but never kept in pending.
        cancelPending()
        if(markStartTime) {
            markStartTime()
        }
        pending = w_2.S(time, TimeUnit.SECONDS, a_2.c()).L { _, _ ->
            timeout()
            cancelPending()
        }?.also {
            disposables.b(it)
        }
    }
}
