/*
 * Runs main-thread callbacks on RxJava timers and keeps an optional start mark for elapsed-time
 * queries. All subscriptions share one CompositeDisposable; startTimeout keeps at most one pending
 * timeout.
 */
package app.time

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import checks.longOrZero
import clock.Clock
import java.util.concurrent.TimeUnit

class TimeoutTimer {

    private val disposables = CompositeDisposable()
    private var pending: Disposable? = null
    /**
     * -1 means no start mark.
     */
    private var startTime = -1L

    /**
     * A disposed composite disposes anything added later, so later timers never fire.
     */
    fun close() {
        disposables.dispose()
        clearStartTime()
        pending = null
    }

    fun cancelPending() {
        // remove also disposes it, so the timeout never fires.
        pending?.let { disposables.remove(it) }
        pending = null
    }

    fun clearStartTime() {
        startTime = -1L
    }

    fun scheduleMillis(time: Long, action: () -> Unit) {
        // Delay is in milliseconds, unlike startTimeout's seconds; action runs on success or
        // error.
        Single.timer(time, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe { obj, throwable ->
            action()
        }?.let {
            disposables.add(it)
        }
    }

    fun getElapsed(): Long {
        val stamp = if(startTime != -1L) startTime else null
        val now = Clock.currentMillis
        // With start 1000 and now 1500 this gives 500.
        return stamp?.let {
            now - it
        }.longOrZero()
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun markStartTime() {
        startTime = Clock.currentMillis
    }

    fun startTimeout(
        time: Long,
        markStartTime: Boolean = false,
        timeout: () -> Unit
    ) {
        // A new timeout replaces any earlier one.
        cancelPending()
        if(markStartTime) {
            markStartTime()
        }
        pending = Single.timer(time, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe { _, _ ->
            cancelPending()
            timeout()
        }?.also {
            disposables.add(it)
        }
    }
}
