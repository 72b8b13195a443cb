/*
 * Koin definition for RideHistoryStore that builds a new InMemoryRideHistory each time it is
 * invoked, reading nothing from the scope or the parameters.
 */
package app.di2

import app.storage2.InMemoryRideHistory
import app.storage2.RideHistoryStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyStateDefinition : Function2<Scope, ParametersHolder, RideHistoryStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): RideHistoryStore =
        /* InMemoryRideHistory takes no dependencies */
        InMemoryRideHistory()

}
