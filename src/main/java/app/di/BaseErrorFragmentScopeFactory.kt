package app.di

import networking.api.BaseErrorFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BaseErrorFragmentScopeFactory : Function2<Scope, ParametersHolder, BaseErrorFragment.BaseErrorFragmentScope> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseErrorFragment.BaseErrorFragmentScope {
        return scope.get<Retrofit>(Retrofit::class, named("rx_network_client"), null)
            .create(BaseErrorFragment.BaseErrorFragmentScope::class.java)
    }
}
