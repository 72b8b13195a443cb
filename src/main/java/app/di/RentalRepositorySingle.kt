/*
 * Delegates to a new ServiceBundleProvider with the same scope and parameters and casts its result
 * to RentalRepository.
 */
package app.di

import app.di2.ServiceBundleProvider
import app.rental4.RentalRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RentalRepositorySingle : Function2<Scope, ParametersHolder, RentalRepository> {
    /**
     * If the provider returns any other type, the cast throws ClassCastException.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RentalRepository {
        // ServiceBundleProvider builds the repository and declares it as Any.
        return ServiceBundleProvider()(scope, parameters) as RentalRepository
    }
}
