/*
 * Contract for turning a failed response or a throwable into LockCallResult.Fail.
 */
package app.network.errormapping

import app.lock.result.LockCallResult
import retrofit2.Response

interface ErrorMapper {
  fun mapError(errorResponse: Response<*>?): LockCallResult.Fail
  fun mapThrowable(t: Throwable?): LockCallResult.Fail
}
