package app.di

import networking.api.PaymentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PaymentApiFactory : Function2<Scope, ParametersHolder, PaymentApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentApi {
        return scope.get<Retrofit>(Retrofit::class, named("rx_network_client"), null)
            .create(PaymentApi::class.java)
    }
}
