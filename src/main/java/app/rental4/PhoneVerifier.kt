/*
 * Handles phone verification for the signed-in session: it requests, resends and checks SMS codes
 * through the API, parses and formats numbers with libphonenumber, builds a sorted region list for
 * a picker, and catches incoming codes. Request and resend first fetch a verification token inside
 * a coroutine, then hand the API's Completable on to RxJava. An incoming code goes to the
 * registered listener if there is one. Otherwise it is cached with a timestamp, and getRecentCode
 * returns it only while it is under five minutes old.
 */
package app.rental4

import app.device.AnalyticsTracker
import app.storage2.AuthStore
import app.storage2.PhoneVerificationStore
import token.ApiTokenProvider
import bike.donkey.core.android.networking.requests.PhoneRequest
import bike.donkey.core.android.networking.requests.PhoneVerificationRequest
import checks.millisToMinutes
import clock.Clock
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
import com.google.i18n.phonenumbers.Phonenumber
import countries.CountryCodes
import countries.CountryNames
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.suspendCancellableCoroutine
import networking.api.PhoneVerificationApi
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import kotlin.coroutines.resume

class PhoneVerifier(
    private val cache: PhoneVerificationStore,
    private val session: AuthStore,
    private val service: PhoneVerificationApi,
    private val phoneValidator: PhoneNumberUtil,
    private val smsRetrieverClient: SmsRetrieverClient,
    private val clock: Clock,
    private val device: AnalyticsTracker,
    private val tokenProvider: ApiTokenProvider
) {
    /**
     * While set, received codes go straight to this listener and skip the cache.
     */
    private var codeListener: CodeListener? = null

    fun requestCode(phoneNumber: String): Completable =
        rxSingle {
            val token = tokenProvider.getPhoneVerificationToken()
            // A null token sends null token and keyId. flatMapCompletable subscribes to the
            // returned Completable, so nothing runs until the result is subscribed.
            service.requestPhoneVerification(session.getAuthorizationId(), PhoneRequest(phoneNumber, token?.token, token?.keyId))
        }
            .flatMapCompletable { it }

    fun resendCode(phoneNumber: String): Completable =
        rxSingle {
            val token = tokenProvider.getPhoneVerificationToken()
            service.resendPhoneVerification(session.getAuthorizationId(), PhoneRequest(phoneNumber, token?.token, token?.keyId))
        }
            .flatMapCompletable { it }

    fun verifyCode(phoneNumber: String, code: String): Completable =
        service.checkPhoneVerification(session.getAuthorizationId(), PhoneVerificationRequest(phoneNumber, code))

    /**
     * With a null default region, libphonenumber only finds numbers written with a leading + and
     * country code. The first match wins, and no match gives null.
     */
    fun parsePhoneNumber(text: String): Phonenumber.PhoneNumber? =
        phoneValidator.findNumbers(text, null)?.firstOrNull()?.number()

    fun formatNumber(phoneNumber: Phonenumber.PhoneNumber): String =
        phoneValidator.format(phoneNumber, INTERNATIONAL)

    fun getDeviceRegionIndex(): Int {
        // If no entry matches the device country, indexOf(null) gives -1, which falls back to 0,
        // the first entry.
        return getRegions().firstOrNull { CountryNames[it, ""] == device.countryCode }
            .let { getRegions().indexOf(it) }.takeIf { it != -1 } ?: 0
    }

    /**
     * For example, 44 picks the entry whose CountryCodes value parses to 44. Values that are not
     * numbers parse to null and never match.
     */
    fun getRegionIndexForCode(phoneCountryCode: Int): Int =
        getRegions().firstOrNull { CountryCodes[it, ""].toIntOrNull()?.equals(phoneCountryCode) == true }
            .let { getRegions().indexOf(it) }.takeIf { it != -1 } ?: 0

    fun getRegions() = regions

    @get:JvmName("regionsValue")
    private val regions by lazy {
        // Each entry reads like "(GB) +44", so sorting the strings orders them by region code.
        phoneValidator.supportedRegions.map { "($it) +${phoneValidator.getCountryCodeForRegion(it)}" }.sorted().toTypedArray()
    }

    val cachedPhone: String? get() = cache.getPhoneVerificationNumber()

    // A cached code is only handed out while it is recent; otherwise the cache is cleared.
    fun getRecentCode(): String? {
        val timestamp = cache.getPhoneVerificationTimestamp(clock.currentMillis)
        // A stale code empties the cache and yields null.
        return if (isRecent(timestamp)) cache.getPhoneVerificationCode() else cache.clear().let { null }
    }

    fun isValidNumber(phoneNumber: Phonenumber.PhoneNumber) = phoneValidator.isValidNumber(phoneNumber)

    fun isPossibleNumber(phoneNumber: Phonenumber.PhoneNumber) = phoneValidator.isPossibleNumber(phoneNumber)

    /**
     * The elapsed milliseconds are converted to minutes, and anything below 5 counts as recent.
     */
    private fun isRecent(timestamp: Long) = clock.currentMillis.minus(timestamp).millisToMinutes() < 5

    fun cachePhone(value: String?) {
        // A null value is ignored, so any earlier cached number stays.
        value?.let(cache::setPhoneVerificationNumber)
    }

    fun setCodeListener(listener: CodeListener?) {
        codeListener = listener
    }

    fun onSmsCode(code: String?) {
        if (code == null) {
            // Only the stored code is cleared; its timestamp is left as it was.
            cache.setPhoneVerificationCode(null)
            return
        }

        // onCodeReceived returns Unit, which is not null, so the cache branch runs only when no
        // listener is set.
        codeListener?.onCodeReceived(code)
            ?: cache.run {
                setPhoneVerificationCode(code)
                setPhoneVerificationTimestamp(clock.currentMillis)
            }
    }

    suspend fun awaitSmsRetrieverStart() {
        // The coroutine resumes once the start task completes, whether it succeeded or failed, so
        // a failed start never throws here.
        suspendCancellableCoroutine<Unit> { continuation ->
            smsRetrieverClient.startSmsRetriever().addOnCompleteListener { continuation.resume(Unit) }
        }
    }

    fun startSmsRetriever(withAction: () -> Unit) {
        // withAction runs on completion whether or not the retriever started.
        smsRetrieverClient.startSmsRetriever().addOnCompleteListener { withAction() }
    }

    interface CodeListener {
        fun onCodeReceived(code: String)
    }

    private companion object
}
