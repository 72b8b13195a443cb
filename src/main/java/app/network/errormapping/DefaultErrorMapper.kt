/*
 * Turns failed Retrofit responses and thrown exceptions into LockCallResult.Fail values with a
 * typed Error. For a response, the HTTP status picks the error type. The message, error_code and
 * status_code fields are read from the JSON error body wherever that type takes them. For a
 * throwable, only its class decides the error.
 */
package app.network.errormapping

import app.lock.result.LockCallResult
import bike.donkey.lockkit.networking.errors.Error
import bike.donkey.lockkit.networking.errors.MaintenanceError
import bike.donkey.lockkit.networking.errors.NotFoundError
import bike.donkey.lockkit.networking.errors.OfflineError
import bike.donkey.lockkit.networking.errors.StablesError
import bike.donkey.lockkit.networking.errors.TimeoutError
import bike.donkey.lockkit.networking.errors.TooManyAttemptsError
import bike.donkey.lockkit.networking.errors.UnauthorizedError
import bike.donkey.lockkit.networking.errors.UnknownError
import bike.donkey.lockkit.networking.errors.UpgradeRequiredError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.Response

internal class DefaultErrorMapper : ErrorMapper {

  private companion object

  /**
   * Parses the body afresh on each call and returns null on any exception, such as invalid JSON or
   * a missing or mistyped key.
   */
  private fun <T> parseField(
    json: String,
    specific: (JSONObject) -> T
  ): T? = try {
    specific(JSONObject(json))
  } catch (e: Exception) {
    e.printStackTrace()
    null
  }

  private fun extractErrorCode(json: String): String? = parseField(json) { it.getString("error_code") }
  private fun extractMessage(json: String): String? = parseField(json) { it.getString("message") }
  private fun extractStatusCode(json: String): Int? = parseField(json) { it.getInt("status_code") }


  override fun mapError(errorResponse: Response<*>?): LockCallResult.Fail {
    return LockCallResult.Fail(errorFor(errorResponse))
  }

  override fun mapThrowable(t: Throwable?): LockCallResult.Fail {
    // A null throwable falls through to UnknownError, like any other unmatched type.
    val error = when (t) {
      is SocketTimeoutException -> TimeoutError()
      is OfflineError, is UnknownHostException -> OfflineError()
      else -> UnknownError()
    }
    return LockCallResult.Fail(error)
  }

  private fun errorFor(errorResponse: Response<*>?): Error {
    // A null or successful response carries no error detail, so it maps to UnknownError.
    if (errorResponse == null || errorResponse.isSuccessful) return UnknownError()
    val errorBody = errorResponse.errorBody()?.string()
    val code = errorResponse.code()

    return when (code) {
      401 -> {
        UnauthorizedError(errorBody?.let { extractMessage(it) })
      }

      404 -> {
        NotFoundError(errorBody?.let { extractMessage(it) })
      }

      426 -> {
        UpgradeRequiredError()
      }

      503 -> {
        MaintenanceError()
      }

      429 -> {
        TooManyAttemptsError(errorBody?.let { extractMessage(it) })
      }

      // Any unlisted status is handled the same way as 422. For example, a 500 with body
      // {"message":"x"} yields StablesError("x", null, 500), because the absent status_code falls
      // back to the HTTP code.
      422 -> {
        StablesError(
          errorBody?.let { extractMessage(it) },
          errorBody?.let { extractErrorCode(it) },
          errorBody?.let { extractStatusCode(it) } ?: code
        )
      }

      else -> {
        StablesError(
          errorBody?.let { extractMessage(it) },
          errorBody?.let { extractErrorCode(it) },
          errorBody?.let { extractStatusCode(it) } ?: code
        )
      }
    }
  }
}
