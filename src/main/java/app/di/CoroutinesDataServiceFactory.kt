/*
 * Creates the MembershipPlanApiScope service from the NetworkClient qualified as
 * coroutines_network_client.
 */
package app.di

import network.NetworkClient
import networking.api.MembershipPlanApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoroutinesDataServiceFactory :
    Function2<Scope, ParametersHolder, MembershipPlanApi.MembershipPlanApiScope> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MembershipPlanApi.MembershipPlanApiScope {
        // Passing the nested interface's class tells createService which service type to build;
        // the result is returned unchanged as the definition.
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client"))
            .createService(MembershipPlanApi.MembershipPlanApiScope::class.java)
    }
}
