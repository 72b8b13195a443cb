/*
 * Builds a DeepLinkHandler from AnalyticsStore, FreeRideStore, Clock and BranchSession
 * (LocationFactory builds one), each resolved by class without a qualifier; the params argument is
 * unused, and HelpPresenterFactory consumes the result.
 */
package app.di2

import app.rental4.DeepLinkHandler
import app.storage2.AnalyticsStore
import app.storage2.FreeRideStore
import clock.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeepLinkHandlerFactory : Function2<Scope, ParametersHolder, DeepLinkHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeepLinkHandler =
        DeepLinkHandler(
            scope.get(AnalyticsStore::class, null, null),
            scope.get(FreeRideStore::class, null, null),
            scope.get(Clock::class, null, null),
            scope.get(BranchSession::class, null, null),
        )
}
