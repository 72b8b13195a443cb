package app.di

import api.AuthStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AuthStoreFactory : Function2<Scope, ParametersHolder, AuthStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthStore {
        return scope.get<Retrofit>(Retrofit::class, named("rx_network_client"), null)
            .create(AuthStore::class.java)
    }
}
