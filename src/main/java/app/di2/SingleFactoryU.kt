/*
 * Builds DirectionsRepository by encoding the bytes read from UserState with TokenEncoder and
 * pairing the result with a DimensProvider from the scope.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryU : Lambda<app.map.DirectionsRepository>(2), Function2<Scope, ParametersHolder, app.map.DirectionsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.map.DirectionsRepository {
        val bytes = scope.get<app.state.UserState>(null, null).bytes
        // UserState and TokenEncoder are needed only to compute the first constructor argument,
        // and that happens here before the repository exists.
        val encoded = scope.get<security.TokenEncoder>(null, null).encode(bytes)
        val directionsApi = scope.get<networking.DimensProvider>(null, null)
        return app.map.DirectionsRepository(encoded, directionsApi)
    }
}
