/*
 * Assembles SupportHelper from five resolved values: the support navigator, the chat store, the
 * opening-hours config, a clock and the nearby store.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryR : Lambda<app.rental4.SupportHelper>(2), Function2<Scope, ParametersHolder, app.rental4.SupportHelper> {
    /**
     * Lookups run in argument order, so a missing later binding throws after the earlier lookups
     * have already run.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.SupportHelper(
        scope.get<app.di2.SupportNavigator>(null, null),
        scope.get<app.storage2.ChatStore>(null, null),
        scope.get<app.config2.OpeningHoursConfig>(null, null),
        scope.get<clock.Clock>(null, null),
        scope.get<app.storage2.NearbyStore>(null, null)
    )
}
