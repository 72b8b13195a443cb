/*
 * Creates the PaymentApiScope service by passing its interface class to createService on the
 * NetworkClient resolved with the coroutines_network_client qualifier.
 */
package app.di

import network.NetworkClient
import networking.api.PaymentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CoroutinesServiceFactory : Function2<Scope, ParametersHolder, PaymentApi.PaymentApiScope> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PaymentApi.PaymentApiScope {
        return scope.get<NetworkClient>(qualifier = named("coroutines_network_client"))
            .createService(PaymentApi.PaymentApiScope::class.java)
    }
}
