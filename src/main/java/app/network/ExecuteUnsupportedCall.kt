/*
 * Wraps a delegate so that cancel, isCanceled and request pass straight through to it, while
 * clone, N and execute each throw UnsupportedOperationException naming this class.
 */
package app.network

import okhttp3.Request
import vh.d_2
import vh.f_2

/**
 * Forwards only cancellation and request inspection to the delegate; cloning, enqueueing and executing are rejected.
 */
class ExecuteUnsupportedCall<D>(private val delegate: d_2<D>) : d_2<EventProperties<D>> {
    override fun clone(): Nothing {
        throw UnsupportedOperationException("${ExecuteUnsupportedCall::class.java.simpleName} doesn't support clone")
    }

    /**
     * N hands off to rejectEnqueue, whose Nothing return type means this override never completes
     * normally.
     */
    override fun N(callback: f_2<EventProperties<D>>) {
        rejectEnqueue(callback)
    }

    fun rejectEnqueue(callback: f_2<EventProperties<D>>): Nothing {
        throw UnsupportedOperationException("${ExecuteUnsupportedCall::class.java.simpleName} doesn't support enqueue")
    }

    override fun execute(): Nothing {
        throw UnsupportedOperationException("${ExecuteUnsupportedCall::class.java.simpleName} doesn't support execute")
    }

    /**
     * Cancel state lives only in the delegate, so the wrapper and delegate always agree on it.
     */
    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled()

    override fun request(): Request = delegate.request()
}
