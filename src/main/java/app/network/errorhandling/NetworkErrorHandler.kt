/*
 * Turns a failed Retrofit response or a thrown error into CallResult.Fail.
 */
package app.network.errorhandling

import app.network.result.CallResult
import retrofit2.Response

interface NetworkErrorHandler {
    fun mapError(errorResponse: Response<*>?): CallResult.Fail
    fun mapThrowable(t: Throwable): CallResult.Fail
}
