/*
 * Adapts a delegate call so that N reports every outcome through callback.a, wrapped by E_2.g.
 * When e() is true and the body is non-null, the result is EventProperties.BookingDetailView. Any
 * other response, and any throwable passed to b, becomes an error value from the ErrorMapper.
 * cancel, isCanceled and request go through an ExecuteUnsupportedCall over the same delegate,
 * while execute always throws.
 */
package app.network

import app.network.errormapping.ErrorMapper
import okhttp3.Request
import vh.E_2
import vh.d_2
import vh.f_2

/**
 * Delivers every outcome of the delegate call as a successful response carrying either the body or a mapped error.
 */
class NetworkResponseCall<D> internal constructor(
    private val delegate: d_2<D>,
    private val errorHandler: ErrorMapper,
) : d_2<EventProperties<D>> {
    /**
     * Wraps the same delegate instance, so cancelling here cancels the call N started.
     */
    private val guardedDelegate = ExecuteUnsupportedCall(delegate)

    override fun N(callback: f_2<EventProperties<D>>) {
        delegate.N(object : f_2<D> {
            override fun a(call: d_2<D>, response: E_2<D>) {
                val body = response.a()
                // Both conditions are needed; a response with e() true but a null body still goes
                // to mapError.
                if (response.e() && body != null) callback.a(this@NetworkResponseCall, E_2.g(EventProperties.BookingDetailView<D>(body)))
                else {
                    val error = errorHandler.mapError(response)
                    callback.a(this@NetworkResponseCall, E_2.g(error))
                }
            }

            override fun b(call: d_2<D>, t: Throwable) {
                val error = errorHandler.mapThrowable(t)
                callback.a(this@NetworkResponseCall, E_2.g(error))
            }
        })
    }

    /**
     * Wraps a clone of the delegate rather than the delegate itself, keeping the same ErrorMapper.
     */
    override fun clone(): NetworkResponseCall<D> {
        val cloneDelegate = delegate.clone()
        return NetworkResponseCall(cloneDelegate, errorHandler)
    }

    override fun execute(): Nothing = throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    override fun cancel() = guardedDelegate.cancel()

    override fun isCanceled(): Boolean = guardedDelegate.isCanceled()

    override fun request(): Request = guardedDelegate.request()
}
