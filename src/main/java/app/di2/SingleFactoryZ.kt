/*
 * Builds HubRepository from the single VehicleHubApi resolved from the scope.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryZ : Lambda<app.rental4.HubRepository>(2), Function2<Scope, ParametersHolder, app.rental4.HubRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.HubRepository(
        scope.get<networking.api.VehicleHubApi>(null, null)
    )
}
