package app.di

import networking.api.TrackedEventApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object TrackedEventApiFactory : Function2<Scope, ParametersHolder, TrackedEventApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackedEventApi {
        return scope.get<Retrofit>(Retrofit::class, named("coroutines_network_client"), null)
            .create(TrackedEventApi::class.java)
    }
}
