/*
 * Forwards cancellation, state queries, the request and the timeout to the wrapped call. Enqueue,
 * clone and execute throw UnsupportedOperationException, naming the runtime class.
 */
package app.network.result

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * It shares the wrapper's Call<CallResult<D>> type, so it can stand in for NetworkResponseCall's
 * pass-through members even though it never yields a result.
 */
internal class UnsupportedCallWrapper<D>(private val delegate: Call<D>) : Call<CallResult<D>> {

  override fun enqueue(callback: Callback<CallResult<D>>): Nothing {
    throw UnsupportedOperationException("${this::class.java.simpleName} doesn't support enqueue")
  }

  override fun clone(): Nothing {
    throw UnsupportedOperationException("${this::class.java.simpleName} doesn't support clone")
  }

  override fun execute(): Nothing {
    throw UnsupportedOperationException("${this::class.java.simpleName} doesn't support execute")
  }

  override fun cancel() {
    delegate.cancel()
  }

  override fun isCanceled(): Boolean = delegate.isCanceled

  override fun request(): Request = delegate.request()

  override fun isExecuted(): Boolean = delegate.isExecuted

  override fun timeout(): Timeout = delegate.timeout()
}
