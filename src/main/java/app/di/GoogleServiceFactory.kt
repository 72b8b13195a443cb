/*
 * Creates DimensProvider from its interface class through the NetworkClient registered under the
 * "google" qualifier. The lookup fails if nothing is bound to that name. The companion keeps one
 * stateless instance to register.
 */
package app.di

import network.NetworkClient
import networking.DimensProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class GoogleServiceFactory : (Scope, ParametersHolder) -> DimensProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DimensProvider {
        return scope.get<NetworkClient>(qualifier = named("google")).create(DimensProvider::class.java)
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: GoogleServiceFactory = GoogleServiceFactory()
    }
}
