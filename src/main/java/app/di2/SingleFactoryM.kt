/*
 * Builds the VehicleRepository for Koin by resolving its three dependencies from the calling
 * scope, by type and without qualifiers.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryM : Lambda<app.rental4.VehicleRepository>(2), Function2<Scope, ParametersHolder, app.rental4.VehicleRepository> {
    /**
     * Arguments are resolved and passed in constructor order: vehicle store, auth store, then API.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.VehicleRepository(
        scope.get<app.storage2.VehicleStore>(null, null),
        scope.get<app.storage2.AuthStore>(null, null),
        scope.get<networking.api.VehicleApi>(null, null)
    )
}
