/*
 * Lets Retrofit service methods return Call<CallResult<Foo>>. The factory matches that return
 * type, and the adapter tells Retrofit to decode bodies as Foo and wraps each call in
 * NetworkResponseCall.
 */
package app.network.result

import app.network.errorhandling.NetworkErrorHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class ResultCallAdapter<D>(
  private val successType: Type,
  private val errorHandler: NetworkErrorHandler
) : CallAdapter<D, Call<CallResult<D>>> {

  /**
   * Returns the inner body type, so the converter decodes Foo rather than CallResult.
   */
  override fun responseType() = successType

  override fun adapt(call: Call<D>): Call<CallResult<D>> {
    return NetworkResponseCall(call, errorHandler)
  }

  class ResultCallAdapterFactory(private val errorHandler: NetworkErrorHandler) : CallAdapter.Factory() {
    override fun get(
      returnType: Type,
      annotations: Array<out Annotation>,
      retrofit: Retrofit
    ): CallAdapter<*, *>? {
      // Returning null lets Retrofit try the next factory for return types that are not Call.
      if (getRawType(returnType) != Call::class.java) {
        return null
      }

      if (returnType !is ParameterizedType) {
        error("return type must be parameterized as Call<Result<Foo>> or Call<Result<out Foo>>")
      }

      val responseType =
        getParameterUpperBound(0, returnType).takeIf { getRawType(it) == CallResult::class.java }
      if (responseType != null) {
        if (responseType !is ParameterizedType) {
          error("Response must be parameterized as Result<Foo> or Result<out Foo>")
        }

        // For Call<CallResult<User>> this is User, and getParameterUpperBound also resolves a
        // wildcard such as out User.
        val successBodyType = getParameterUpperBound(0, responseType)
        return ResultCallAdapter<Any>(successBodyType, errorHandler)
      }
      return null
    }
  }
}
