/*
 * Koin definition for NearbyStore that builds a new InMemoryNearbyStore each time it is invoked,
 * reading nothing from the scope or the parameters.
 */
package app.di2

import app.storage2.InMemoryNearbyStore
import app.storage2.NearbyStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultStateDefinition : Function2<Scope, ParametersHolder, NearbyStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): NearbyStore =
        /* InMemoryNearbyStore takes no dependencies */
        InMemoryNearbyStore()

}
