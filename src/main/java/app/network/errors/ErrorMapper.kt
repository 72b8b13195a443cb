/*
 * Turns failed Retrofit responses and thrown exceptions into CallResult.Fail values that carry a
 * typed Error. For a response, the error body is read once into a string, and then many small
 * extension properties parse that same string on demand to pull out single fields. The HTTP status
 * picks the broad branch; for 422, the error_code field and substring checks on the raw body pick
 * the specific error. Every field extractor goes through asJson, so a parse failure gives null and
 * the mapping falls back to defaults instead of throwing.
 */
package app.network.errors

import android.util.Log
import bike.donkey.core.android.networking.errors.AdyenError
import bike.donkey.core.android.networking.errors.CannotDeleteAccountError
import bike.donkey.core.android.networking.errors.CardAuthenticationError
import bike.donkey.core.android.networking.errors.CurrencyMismatchError
import bike.donkey.core.android.networking.errors.DeletePaymentMethodError
import bike.donkey.core.android.networking.errors.Error
import bike.donkey.core.android.networking.errors.FoliInvalidBirthYearError
import bike.donkey.core.android.networking.errors.FoliInvalidProductError
import bike.donkey.core.android.networking.errors.FoliProductExpiredError
import bike.donkey.core.android.networking.errors.FoliUnknownCardError
import bike.donkey.core.android.networking.errors.MaintenanceError
import bike.donkey.core.android.networking.errors.NotFoundError
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.core.android.networking.errors.OnlineFlowError
import bike.donkey.core.android.networking.errors.ProductAlreadyUsedError
import bike.donkey.core.android.networking.errors.StablesError
import bike.donkey.core.android.networking.errors.TimeoutError
import bike.donkey.core.android.networking.errors.TooManyAttemptsError
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.android.networking.errors.UnauthorizedError
import bike.donkey.core.android.networking.errors.UnknownError
import bike.donkey.core.android.networking.errors.UpgradeRequiredError
import bike.donkey.core.android.networking.errors.VehiclesUnavailableError
import logging.Logger
import org.json.JSONObject
import app.network.result.CallResult
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Holds no state, so one instance can map errors for any number of calls.
 */
class ErrorMapper : ErrorMapping {

    /**
     * A null response is accepted here; toError maps both null and successful responses to
     * UnknownError.
     */
    override fun fromResponse(errorResponse: Response<*>?): CallResult.Fail {
        return CallResult.Fail(error = errorResponse.toError())
    }

    override fun fromThrowable(t: Throwable): CallResult.Fail {
        // The throwable is logged only when debug logging is enabled, with no tag.
        if (Logger.isLoggable(Log.DEBUG, null)) {
            Logger.log(Log.DEBUG, null, t, "Retrofit error")
        }
        // The original throwable is not put into the result. An OfflineError that was already
        // thrown is replaced by a fresh instance.
        val error: Error = when (t) {
            is SocketTimeoutException -> TimeoutError()
            is UnknownHostException, is OfflineError -> OfflineError()
            else -> UnknownError()
        }
        return CallResult.Fail(error = error)
    }

    private fun Response<*>?.toError(): Error {
        val errorResponse = if (this?.isSuccessful == true) null else this
        if (errorResponse == null) return UnknownError()
        // OkHttp's ResponseBody.string() reads the whole stream, which can be consumed only once,
        // so the text is kept here and every extractor below reuses it.
        val rawJson = errorResponse.errorBody()?.string()
        // Upper-casing lets exact matches work regardless of case, so "validation_error" still
        // matches the VALIDATION_ERROR branch.
        val errorCode = rawJson?.errorCode?.uppercase()
        return when (errorResponse.code()) {
            // The conditions are checked in order and the first match wins. For example, a body
            // whose error_code contains CC_DEL_ERROR and that also holds flow_id gives
            // DeletePaymentMethodError. The later checks search the raw text, so a key name found
            // anywhere in it, even inside a message value, selects that branch.
            422 -> {
                when {
                    errorCode?.contains("CC_DEL_ERROR", ignoreCase = true) == true -> {
                        // The payload keeps the error code in its original case, not the
                        // upper-cased copy.
                        val payloadCode = rawJson?.errorCode
                        val message = rawJson?.errorMessage
                        DeletePaymentMethodError(
                            entry = payloadCode,
                            message = message,
                        )
                    }
                    errorCode == "CANNOT_AUTO_DELETE" -> CannotDeleteAccountError()
                    errorCode == "VALIDATION_ERROR" -> {
                        // Stables Foli card registration: discriminate on `message`.
                        when (rawJson?.errorMessage) {
                            "UNVALID_PRODUCT" -> FoliInvalidProductError()
                            "PRODUCT_EXPIRED" -> FoliProductExpiredError()
                            "PRODUCT_ALREADY_USED" -> ProductAlreadyUsedError()
                            "UNKNOWN_CARD" -> FoliUnknownCardError()
                            "UNVALID_YOB" -> FoliInvalidBirthYearError()
                            else -> StablesError(
                                message = rawJson?.errorMessage,
                                code = rawJson?.errorCode,
                                statusCode = (rawJson?.statusCode ?: errorResponse.code()),
                            )
                        }
                    }
                    // Prefers additional_info.message and falls back to the top-level message when
                    // the nested value cannot be read.
                    errorCode.equals("adyen_client_error", ignoreCase = true) ->
                        AdyenError(adyenMessage = rawJson?.adyenMessage ?: rawJson?.errorMessage)
                    // rawJson is smart-cast to non-null here, because contains returned true.
                    rawJson?.contains("flow_id") == true -> OnlineFlowError(
                        flowId = rawJson.flowId,
                        codeEntry = rawJson.errorCode,
                        message = rawJson.errorMessage,
                    )
                    rawJson?.contains("client_secret") == true -> CardAuthenticationError(
                        clientSecret = rawJson.clientSecret,
                        paymentMethodId = rawJson.paymentMethodId,
                        message = rawJson.errorMessage,
                    )
                    // If the nested fields are absent, the attempt id and type become empty
                    // strings, while resendAvailableAt stays null.
                    rawJson?.contains("attempt_uid") == true -> TwoFactorRequiredError(
                        attemptId = rawJson.attemptId.orEmpty(),
                        typeEntry = rawJson.twoFactorTypeEntry.orEmpty(),
                        resendAvailableAt = rawJson.resendAvailableAt,
                        message = rawJson.errorMessage,
                    )
                    // A missing or malformed id array becomes an empty list.
                    rawJson?.contains("unavailable_vehicle_ids") == true -> VehiclesUnavailableError(
                        ids = rawJson.unavailableVehicleIds.orEmpty(),
                        message = rawJson.errorMessage,
                    )
                    rawJson?.contains("currency_mismatch") == true -> CurrencyMismatchError()
                    else -> StablesError(
                        message = rawJson?.errorMessage,
                        code = rawJson?.errorCode,
                        statusCode = rawJson?.statusCode ?: errorResponse.code(),
                    )
                }
            }
            // These statuses map straight to fixed error types, whatever error_code says. In the
            // fallback below, status_code from the body takes precedence: a 500 whose body has
            // status_code 502 reports 502, and with no readable body it reports 500.
            429 -> TooManyAttemptsError(message = rawJson?.errorMessage)
            401 -> UnauthorizedError(stablesMessage = rawJson?.errorMessage)
            404 -> NotFoundError(message = rawJson?.errorMessage)
            503 -> MaintenanceError()
            426 -> UpgradeRequiredError()
            else -> StablesError(
                message = rawJson?.errorMessage,
                code = rawJson?.errorCode,
                statusCode = rawJson?.statusCode ?: errorResponse.code(),
            )
        }
    }

    // Parses the body as JSON and applies the extractor; any failure yields null.
    private fun <T> String?.asJson(specific: JSONObject.() -> T): T? {
        // In org.json a missing key or a wrong value type throws JSONException, and that is caught
        // here, so each getter simply yields null.
        return try {
            JSONObject(this).specific()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private val String?.adyenMessage: String?
        get() = asJson { getJSONObject("additional_info").getString("message") }

    private val String?.clientSecret: String?
        get() = asJson { getJSONObject("additional_info").getString("client_secret") }

    private val String?.paymentMethodId: String?
        get() = asJson { getJSONObject("additional_info").getString("payment_method_id") }

    private val String?.attemptId: String?
        get() = asJson { getJSONObject("additional_info").getString("attempt_uid") }

    /**
     * Reads indices 0 up to length minus 1; if any element cannot be read as an int, the whole
     * list becomes null rather than a partial list.
     */
    private val String?.unavailableVehicleIds: List<Int>?
        get() = asJson { getJSONObject("additional_info").getJSONArray("unavailable_vehicle_ids")
            .let { array -> (0..< array.length()).map { array.getInt(it) } }
        }

    private val String?.twoFactorTypeEntry: String?
        get() = asJson { getJSONObject("additional_info").getString("two_factor_type") }

    private val String?.resendAvailableAt: String?
        get() = asJson { getJSONObject("additional_info").getString("resend_available_at") }

    /**
     * Reads the top-level message field, unlike the additional_info getters above.
     */
    private val String?.errorMessage: String?
        get() = asJson { getString("message") }

    private val String?.errorCode: String?
        get() = asJson { getString("error_code") }

    private val String?.statusCode: Int?
        get() = asJson { getInt("status_code") }

    private val String?.flowId: String?
        get() =  asJson { getJSONObject("additional_info").getString("flow_id") }

    private companion object

}
