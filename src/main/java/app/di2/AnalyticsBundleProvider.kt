/*
 * Builds an AdyenPaymentRepository for Koin by resolving six collaborators from the calling scope
 * by type, without a qualifier; params is never read.
 */
package app.di2

import app.rental4.AdyenPaymentRepository
import analytics.AnalyticsTrackers
import app.config2.ConfigSource
import app.dropoff.LocationSource
import app.storage2.AuthStore
import networking.api.AdyenService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.device.AnalyticsTracker

class AnalyticsBundleProvider : Function2<Scope, ParametersHolder, Any> {
    /**
     * Returns Any, so callers of invoke cannot see the AdyenPaymentRepository type. A missing
     * definition makes the first failing get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        AdyenPaymentRepository(
            session = scope.get(AuthStore::class, null, null),
            service = scope.get(AdyenService::class, null, null),
            locations = scope.get(LocationSource::class, null, null),
            appConfig = scope.get(ConfigSource::class, null, null),
            deviceProvider = scope.get(AnalyticsTracker::class, null, null),
            tracking = scope.get(AnalyticsTrackers::class, null, null),
        )
}
