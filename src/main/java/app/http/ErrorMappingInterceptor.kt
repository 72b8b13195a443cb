/*
 * Turns failed HTTP exchanges passing through an OkHttp chain into typed exceptions, so callers
 * see domain errors rather than raw status codes. intercept refuses to send anything while the
 * tracker reports offline, then forwards the request and returns successful responses unchanged.
 * For a failure it reads the body once into a string and picks an error by HTTP status, and for
 * 422 by which key names appear in that text. Small extractor objects pull single fields out of
 * the body through parseWith, which turns parsing failures into null, so a malformed or partial
 * body still yields an error carrying whatever fields could be read.
 */
package app.http

import bike.donkey.core.android.networking.errors.CardAuthenticationError
import bike.donkey.core.android.networking.errors.CurrencyMismatchError
import bike.donkey.core.android.networking.errors.MaintenanceError
import bike.donkey.core.android.networking.errors.NotFoundError
import bike.donkey.core.android.networking.errors.OfflineError
import bike.donkey.core.android.networking.errors.OnlineFlowError
import bike.donkey.core.android.networking.errors.StablesError
import bike.donkey.core.android.networking.errors.TimeoutError
import bike.donkey.core.android.networking.errors.TooManyAttemptsError
import bike.donkey.core.android.networking.errors.TopUpDetails
import bike.donkey.core.android.networking.errors.TopUpRequiredError
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import bike.donkey.core.android.networking.errors.UnauthorizedError
import bike.donkey.core.android.networking.errors.UpgradeRequiredError
import bike.donkey.core.android.networking.errors.VehiclesUnavailableError
import checks.orFalse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.device.AnalyticsTracker
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorMappingInterceptor(private val device: AnalyticsTracker,
                              private val moshi: Moshi) : Interceptor {

    private companion object

    /**
     * Built once per interceptor from the injected Moshi instance and reused for every 412 body.
     */
    private val topUpDetailsAdapter: JsonAdapter<TopUpDetails> =
            moshi.adapter(TopUpDetails::class.java)

    // Parses the body as JSON and applies the extractor; any failure yields null
    private fun <T> String.parseWith(specific: (JSONObject) -> T): T? {
        return try {
            val json = JSONObject(this)
            specific.invoke(json)
        } catch (e: Exception) {
            // Catching Exception covers non-JSON text, a missing key and a value of the wrong
            // type, so each getter below returns null instead of throwing; the trace is only
            // printed.
            e.printStackTrace()
            null
        }
    }

    private object ErrorMessageExtractor : (JSONObject) -> String? {
        /**
         * getString throws when message is absent, which parseWith then reports as null.
         */
        override fun invoke(json: JSONObject): String? = json.getString("message")
    }

    private fun String.getErrorMessage(): String? =
            parseWith(ErrorMessageExtractor)

    private object ErrorCodeExtractor : (JSONObject) -> String? {
        override fun invoke(json: JSONObject): String? = json.getString("error_code")
    }

    private fun String.getErrorCode(): String? = parseWith(ErrorCodeExtractor)

    private object ClientSecretExtractor : (JSONObject) -> String? {
        // Both the nested additional_info object and its key must exist; if either is missing the
        // result is null.
        override fun invoke(json: JSONObject): String? =
                json.getJSONObject("additional_info").getString("client_secret")
    }

    private fun String.getClientSecret(): String? = parseWith(ClientSecretExtractor)

    private object StatusCodeExtractor : (JSONObject) -> Int {
        override fun invoke(json: JSONObject): Int =
                json.getInt("status_code")
    }

    /**
     * The extractor returns a non-null Int, but parseWith widens it to Int? so callers can fall
     * back to the HTTP code with ?:.
     */
    private fun String.getStatusCode(): Int? = parseWith(StatusCodeExtractor)

    private object PaymentMethodIdExtractor : (JSONObject) -> String? {
        override fun invoke(json: JSONObject): String? =
                json.getJSONObject("additional_info").getString("payment_method_id")
    }

    private fun String.getPaymentMethodId(): String? = parseWith(PaymentMethodIdExtractor)

    private object FlowIdExtractor : (JSONObject) -> String? {
        override fun invoke(json: JSONObject): String? =
                json.getJSONObject("additional_info").getString("flow_id")
    }

    private fun String.getFlowId(): String? = parseWith(FlowIdExtractor)

    private object AttemptIdExtractor : (JSONObject) -> String? {
        override fun invoke(json: JSONObject): String? =
                json.getJSONObject("additional_info").getString("attempt_uid")
    }

    private fun String.getAttemptId(): String? = parseWith(AttemptIdExtractor)

    private object TwoFactorTypeExtractor : (JSONObject) -> String? {
        override fun invoke(json: JSONObject): String? =
                json.getJSONObject("additional_info").getString("two_factor_type")
    }

    private fun String.getTwoFactorType(): String? = parseWith(TwoFactorTypeExtractor)

    private object ResendAvailableAtExtractor : (JSONObject) -> String? {
        override fun invoke(json: JSONObject): String? =
                json.getJSONObject("additional_info").getString("resend_available_at")
    }

    private fun String.getResendAvailableAt(): String? = parseWith(ResendAvailableAtExtractor)

    private object UnavailableVehicleIdsExtractor : (JSONObject) -> List<Int>? {
        override fun invoke(json: JSONObject): List<Int>? {
            val jsonArray = json.getJSONObject("additional_info")
                    .getJSONArray("unavailable_vehicle_ids")

            val list = mutableListOf<Int>()
            // Every element must be an integer: one bad element throws, parseWith discards the
            // whole list, and the caller's orEmpty then passes an empty list. For example, [3, 7]
            // gives listOf(3, 7).
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getInt(i))
            }

            return list
        }
    }

    private fun String.getUnavailableVehicleIds(): List<Int>? {
        return parseWith(UnavailableVehicleIdsExtractor)
    }

    private object TopUpBreakdownExtractor : (JSONObject) -> JSONObject? {
        override fun invoke(json: JSONObject): JSONObject? {
            // The opt variants return null instead of throwing, so a missing breakdown makes the
            // 412 fall through to StablesError.
            return json.optJSONObject("additional_info")
                    ?.optJSONObject("topup_breakdown")
        }
    }

    private fun String.getTopUpDetails(): TopUpDetails? {
        // The breakdown is serialized back to text so the Moshi adapter can map it; the fromJson
        // call sits outside parseWith's try.
        return parseWith(TopUpBreakdownExtractor)?.toString()?.let {
            topUpDetailsAdapter.fromJson(it)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // fail fast if there's no internet
        if (!device.isOnline()) throw OfflineError()

        // Checking connectivity before proceed means no request leaves while offline; an
        // UnknownHostException raised by proceed is also reported as OfflineError below.
        try {
            val request = chain.request()
            val response = chain.proceed(request)

            if (response.isSuccessful) return response

            // A response body can be read only once, so it is kept as a string and each getter
            // reparses that same text; with no body, json is null and every extracted field is
            // null.
            val json = response.body?.string()

            // Every branch throws, so the when has type Nothing and the return never completes
            // with a value.
            return when (val code = response.code) {
                401 -> throw UnauthorizedError(json?.getErrorMessage())

                404 -> throw NotFoundError(json?.getErrorMessage())

                429 -> throw TooManyAttemptsError(json?.getErrorMessage())

                503 -> throw MaintenanceError()

                426 -> throw UpgradeRequiredError()

                412 -> {
                    val details = json?.getTopUpDetails()
                    if (details != null) {
                        throw TopUpRequiredError(message = json?.getErrorMessage(),
                            topUpDetails = details)
                    } else {
                        // A status_code in the body takes precedence over the HTTP code: a 412
                        // whose body has status_code 4031 reports 4031, and one without it reports
                        // 412.
                        throw StablesError(json?.getErrorMessage(),
                            json?.getErrorCode(),
                            json?.getStatusCode() ?: code)
                    }
                }

                422 -> {
                    // Branches are tested in order against plain substrings of the raw text, not
                    // parsed keys, so a body containing both flow_id and client_secret becomes
                    // OnlineFlowError, and a key name appearing inside a message value also
                    // matches.
                    return when {
                        json?.contains("flow_id").orFalse() -> {
                            throw OnlineFlowError(flowId = json?.getFlowId(),
                                    codeEntry = json?.getErrorCode(),
                                    message = json?.getErrorMessage())
                        }
                        json?.contains("client_secret").orFalse() -> {
                            throw CardAuthenticationError(clientSecret = json?.getClientSecret(),
                                    paymentMethodId = json?.getPaymentMethodId(),
                                    message = json?.getErrorMessage())
                        }
                        json?.contains("attempt_uid").orFalse() -> {
                            // The attempt id and type fall back to empty strings when absent,
                            // while resendAvailableAt may stay null.
                            throw TwoFactorRequiredError(attemptId = json?.getAttemptId() ?: "",
                                    typeEntry = json?.getTwoFactorType() ?: "",
                                    resendAvailableAt = json?.getResendAvailableAt(),
                                    message = json?.getErrorMessage())
                        }
                        json?.contains("unavailable_vehicle_ids").orFalse() -> {
                            throw VehiclesUnavailableError(ids = json?.getUnavailableVehicleIds().orEmpty(),
                                    message = json?.getErrorMessage())
                        }
                        // This error carries none of the body's fields, not even the message.
                        json?.contains("currency_mismatch").orFalse() -> {
                            throw CurrencyMismatchError()
                        }
                        else -> {
                            // Same fallback as the 412 case, used when no known key name appears
                            // in the 422 body.
                            throw StablesError(json?.getErrorMessage(),
                                    json?.getErrorCode(),
                                    json?.getStatusCode() ?: code)
                        }
                    }
                }

                else -> throw StablesError(json?.getErrorMessage(),
                        json?.getErrorCode(),
                        json?.getStatusCode() ?: code)
            }
        } catch (error: SocketTimeoutException) {
            // Only timeouts and unknown hosts are translated here; other exception types pass
            // through unchanged.
            throw TimeoutError()
        } catch (unknownHost: UnknownHostException) {
            throw OfflineError()
        }
    }
}
