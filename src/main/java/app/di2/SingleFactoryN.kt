/*
 * Creates the DeepLinkHandler from four scope lookups: the analytics and free-ride stores, a clock
 * and the BranchSession, each unqualified.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryN : Lambda<app.rental4.DeepLinkHandler>(2), Function2<Scope, ParametersHolder, app.rental4.DeepLinkHandler> {
    /**
     * If any of the four types has no binding, scope.get throws and no handler is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.DeepLinkHandler(
        scope.get<app.storage2.AnalyticsStore>(null, null),
        scope.get<app.storage2.FreeRideStore>(null, null),
        scope.get<clock.Clock>(null, null),
        scope.get<app.di2.BranchSession>(null, null)
    )
}
