/*
 * Builds an AuthInterceptor around the AuthProvider resolved from the scope, which must be
 * registered when this runs.
 */
package app.di

import app.http.AuthInterceptor
import auth.AuthProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataSourceFactory : Function2<Scope, ParametersHolder, AuthInterceptor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AuthInterceptor {
        return AuthInterceptor(scope.get<AuthProvider>())
    }
}
