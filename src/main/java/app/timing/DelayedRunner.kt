/*
 * Runs actions on the main thread after a delay and measures elapsed time from a mark set with
 * markNow.
 */
package app.timing

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import checks.longOrZero
import java.util.concurrent.TimeUnit

class DelayedRunner {

    private var lastMarkMillis: Long? = null

    private var disposables = CompositeDisposable()

    fun registerMark() {
        // Removes any mark, so millisSinceMark stops measuring from an earlier markNow.
        lastMarkMillis = null
    }

    fun runAfterMillis(delayMillis: Long, action: () -> Unit) {
        // Held by the composite only until the timer ends; then it removes itself.
        Single
                .timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({ action() }, { action() }, disposables)
    }

    fun millisSinceMark(): Long {
        // With a mark at 1000 and now at 1350, this gives 350; with no mark, the null goes to
        // longOrZero.
        val timePassed = lastMarkMillis?.let { mark ->
                    Clock.now() - mark
                }.longOrZero()
        return timePassed
    }

    fun markNow() {
        lastMarkMillis = Clock.now()
    }

}
