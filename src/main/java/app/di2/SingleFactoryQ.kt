/*
 * Builds ProductState from the auth store and RentalStore2, both resolved by type from the scope.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryQ : Lambda<app.rental4.ProductState>(2), Function2<Scope, ParametersHolder, app.rental4.ProductState> {
    /**
     * AuthStore comes first and RentalStore2 second, matching the constructor's parameter order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.ProductState(
        scope.get<app.storage2.AuthStore>(null, null),
        scope.get<app.storage2.RentalStore2>(null, null)
    )
}
