/*
 * Builds RentalEventTracker from the auth store and TrackedEventApi, both taken from the scope by
 * type.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryY : Lambda<app.rental4.RentalEventTracker>(2), Function2<Scope, ParametersHolder, app.rental4.RentalEventTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.RentalEventTracker(
        scope.get<app.storage2.AuthStore>(null, null),
        scope.get<networking.api.TrackedEventApi>(null, null)
    )
}
