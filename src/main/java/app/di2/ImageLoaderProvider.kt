/*
 * Provides the ApiTokenProvider binding, backed by a GoogleRecaptchaTokenProvider built from the
 * application, the analytics trackers and the API keys.
 */
package app.di2

import analytics.AnalyticsTrackers
import token.ApiTokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.recaptcha.GoogleRecaptchaTokenProvider
import keys.ApiKeys
import org.koin.android.ext.koin.androidApplication
internal object ImageLoaderProvider : Function2<Scope, ParametersHolder, ApiTokenProvider> {
    /**
     * Arguments are positional, so their order must match the constructor; androidApplication()
     * throws if Koin has no Android context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ApiTokenProvider =
        GoogleRecaptchaTokenProvider(
            scope.androidApplication(),
            scope.get(AnalyticsTrackers::class, null, null),
            scope.get(ApiKeys::class, null, null)
        )
}
