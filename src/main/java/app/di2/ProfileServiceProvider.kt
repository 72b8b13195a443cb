/*
 * Builds a PhoneVerifier. It joins its verification cache and API with libphonenumber's
 * PhoneNumberUtil, the Play services SmsRetrieverClient, a clock, the device tracker and an API
 * token provider.
 */
package app.di2

import app.rental4.PhoneVerifier
import app.storage2.AuthStore
import app.storage2.PhoneVerificationStore
import clock.Clock
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import token.ApiTokenProvider
import networking.api.PhoneVerificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.device.AnalyticsTracker

internal object ProfileServiceProvider : Function2<Scope, ParametersHolder, PhoneVerifier> {
    /**
     * tokenProvider receives the scope's ApiTokenProvider binding, the type ImageLoaderProvider
     * produces. PhoneNumberUtil and SmsRetrieverClient are fetched, not created, so each needs its
     * own definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneVerifier =
        PhoneVerifier(
            cache = scope.get(PhoneVerificationStore::class, null, null),
            session = scope.get(AuthStore::class, null, null),
            service = scope.get(PhoneVerificationApi::class, null, null),
            phoneValidator = scope.get(PhoneNumberUtil::class, null, null),
            smsRetrieverClient = scope.get(SmsRetrieverClient::class, null, null),
            clock = scope.get(Clock::class, null, null),
            device = scope.get(AnalyticsTracker::class, null, null),
            tokenProvider = scope.get(ApiTokenProvider::class, null, null),
        )
}
