/*
 * Supplies reCAPTCHA tokens for signup and phone verification as ApiTokens. The client flow, built
 * from the site key, is mapped through execute for the requested action, retried on failure and
 * bounded by a timeout. Each outcome is reported to the account tracker, and failures are also
 * sent to Crashlytics.
 */
package app.recaptcha

import android.app.Application
import analytics.AnalyticsTrackers
import app.flow.flowFromBlock
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import keys.ApiKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withTimeoutOrNull
import token.ApiToken
import token.ApiTokenProvider

internal class GoogleRecaptchaTokenProvider(
    application: Application,
    tracking: AnalyticsTrackers,
    keys: ApiKeys,
) : ApiTokenProvider{

    private val tracker = tracking.accountTracker

    /**
     * The site key depends on whether the endpoints are release ones. getClient's Result is kept
     * as a value here and is only unwrapped in getToken.
     */
    private val client: Flow<Result<RecaptchaClient>> = flowFromBlock {
        Recaptcha.getClient(application, siteKey = keys.recaptcha.getSiteKey(keys.endpoints.isRelease))
    }

    override suspend fun getSignupToken(): ApiToken? {
        return getToken(RecaptchaAction.SIGNUP)
    }

    override suspend fun getPhoneVerificationToken(): ApiToken? {
        return getToken(RecaptchaAction.custom("phone_verification"))
    }

    private suspend fun getToken(action: RecaptchaAction) : ApiToken?{
        // Returns null if no token arrives within 20000 ms, and that limit covers all retries
        // together.
        return withTimeoutOrNull(20000) {

            val tokens = client
                .map { it.getOrThrow().execute(action).getOrThrow() }
                .retry(10)

            val result = runCatching { tokens.first() }
                .onSuccess {
                    tracker.trackRecaptchaToken(it != null, action.action, null)
                }
                .onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    tracker.trackRecaptchaToken(false, action.action, it.message)
                }

            // A failed attempt gives null here, so callers see null on failure as well as on
            // timeout.
            val token = result.getOrNull()
            token?.let { ApiToken(it) }
        }
    }

}
