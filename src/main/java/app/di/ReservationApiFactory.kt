package app.di

import api.ReservationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ReservationApiFactory : Function2<Scope, ParametersHolder, ReservationApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReservationApi {
        return scope.get<Retrofit>(Retrofit::class, named("rx_network_client"), null)
            .create(ReservationApi::class.java)
    }
}
