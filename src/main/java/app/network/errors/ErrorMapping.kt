/*
 * Adapts NetworkErrorHandler to two other names: an implementer supplies fromResponse and
 * fromThrowable, and mapError and mapThrowable forward to them unchanged.
 */
package app.network.errors

import app.network.errorhandling.NetworkErrorHandler
import app.network.result.CallResult
import retrofit2.Response

interface ErrorMapping : NetworkErrorHandler {
    fun fromResponse(errorResponse: Response<*>?): CallResult.Fail
    fun fromThrowable(t: Throwable): CallResult.Fail

    override fun mapError(errorResponse: Response<*>?): CallResult.Fail = fromResponse(errorResponse)
    override fun mapThrowable(t: Throwable): CallResult.Fail = fromThrowable(t)
}
