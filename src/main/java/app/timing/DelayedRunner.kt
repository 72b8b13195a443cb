package app.timing

import Bf.w_2
import Df.a_2
import Ef.b_2
import Ef.c_2
import app.extensions.longOrZero
import java.util.concurrent.TimeUnit

class DelayedRunner {

    private var lastMarkMillis: Long? = null

    private var disposables = b_2()

    fun registerMark() {
        // Clears the mark, so millisSinceMark passes null to longOrZero until markNow is called.
        lastMarkMillis = null
    }

    fun runAfterMillis(delayMillis: Long, action: () -> Unit) {
        val disposable: c_2? = w_2
                .S(delayMillis, TimeUnit.MILLISECONDS, a_2.c())
                .L { _, _ -> action() }
        disposable?.let { disposables.b(it) }
    }

    fun millisSinceMark(): Long {
        val timePassed = longOrZero(
                lastMarkMillis?.let { mark ->
                    Clock.now() - mark
                }
        )
        return timePassed
    }

    fun markNow() {
        lastMarkMillis = Clock.now()
    }

}
