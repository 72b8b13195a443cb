/*
 * Builds an ErrorMappingInterceptor from the AnalyticsTracker and Moshi resolved from the scope,
 * so both definitions must be registered wherever this factory is used.
 */
package app.di

import app.device.AnalyticsTracker
import app.http.ErrorMappingInterceptor
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiRepositoryFactory : Function2<Scope, ParametersHolder, ErrorMappingInterceptor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ErrorMappingInterceptor {
        return ErrorMappingInterceptor(scope.get<AnalyticsTracker>(), scope.get<Moshi>())
    }
}
