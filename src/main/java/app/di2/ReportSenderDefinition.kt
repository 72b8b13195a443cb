/*
 * Creates ReportSyncObserver from four scope dependencies. It registers the observer on the
 * Lifecycle resolved from the same scope, then returns it as the ReportSender.
 */
package app.di2

import app.rental4.LockController
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import androidx.lifecycle.Lifecycle
import app.payment.adyen.ReportSender
import app.payment.adyen.ReportSyncObserver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.device.AnalyticsTracker

object ReportSenderDefinition : Function2<Scope, ParametersHolder, ReportSender> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportSender {
        // A new observer is created on every invocation, so each resolution adds another
        // registered observer.
        val reportSyncObserver = ReportSyncObserver(scope.get<AnalyticsTracker>(), scope.get<LockController>(), scope.get<AnalyticsTrackers>(), scope.get<UserRepository>())
        // The instance follows the lifecycle it is registered with
        scope.get<Lifecycle>().addObserver(reportSyncObserver)
        // The observer is returned only after it is registered, so callers never receive an
        // unregistered instance.
        return reportSyncObserver
    }
}
