package bike.donkey.mvp

import android.view.ViewTreeObserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Lifecycle observer for the keyboard visibility stream of an [Activity].
 */
class KeyboardLifecycleObserver(
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnDrawListener,
    private val activity: Activity,
    private val notifier: h.a.l0.a<Boolean>,
) : LifecycleObserver {

    /**
     * Removes the [ViewTreeObserver.OnDrawListener] and this observer and completes
     * the notifier when the [Activity] is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clear() = run {
        // The draw listener is removed first so no value is emitted after completion.
        observer.removeOnDrawListener(listener)
        activity.lifecycle.removeObserver(this)
        // Completing ends the stream for every subscriber.
        notifier.onComplete()
    }
}
