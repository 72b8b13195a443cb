/*
 * Wraps a Retrofit call so that every outcome reaches the caller through onResponse, as a
 * successful Response holding a CallResult, and never through onFailure. A success needs a 2xx
 * status and a non-null body; anything else goes to the error handler. Only enqueue is supported,
 * and cancellation and state queries go to the wrapped call.
 */
package app.network.result

import app.network.errorhandling.NetworkErrorHandler
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NetworkResponseCall<D>(
  private val delegate: Call<D>,
  private val errorHandler: NetworkErrorHandler
) : Call<CallResult<D>> {

  private val unsupportedWrapper = UnsupportedCallWrapper(delegate)

  override fun enqueue(callback: Callback<CallResult<D>>) {
    return delegate.enqueue(object : Callback<D> {
      override fun onResponse(call: Call<D>, response: Response<D>) {
        val body = response.body()

        // A 2xx response with a null body, such as an empty 204, is treated as an error and passed
        // to mapError.
        if (response.isSuccessful && body != null) {
          callback.onResponse(
            this@NetworkResponseCall,
            Response.success(CallResult.Success(body))
          )
        } else {
          callback.onResponse(
            this@NetworkResponseCall,
            Response.success(errorHandler.mapError(response))
          )
        }
      }

      override fun onFailure(call: Call<D>, throwable: Throwable) {
        callback.onResponse(
          this@NetworkResponseCall, Response.success(errorHandler.mapThrowable(throwable))
        )
      }
    })
  }

  /**
   * Clones the underlying call so the copy can be enqueued again, while the same handler is
   * shared.
   */
  override fun clone(): NetworkResponseCall<D> {
    return NetworkResponseCall(
      delegate = delegate.clone(),
      errorHandler = errorHandler
    )
  }

  override fun execute(): Nothing {
    throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")
  }

  override fun cancel() {
    unsupportedWrapper.cancel()
  }

  override fun isCanceled() = unsupportedWrapper.isCanceled()

  override fun request() = unsupportedWrapper.request()

  override fun isExecuted() = unsupportedWrapper.isExecuted

  override fun timeout() = unsupportedWrapper.timeout()
}
