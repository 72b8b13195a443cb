/*
 * Supplies FreeRideManager with the free-ride store, the auth store and the referral API, each
 * fetched from the scope by type alone.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda(2) declares an arity of two, matching the Scope and ParametersHolder arguments of invoke.
 */
internal object SingleFactoryO : Lambda<app.rental4.FreeRideManager>(2), Function2<Scope, ParametersHolder, app.rental4.FreeRideManager> {
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.FreeRideManager(
        scope.get<app.storage2.FreeRideStore>(null, null),
        scope.get<app.storage2.AuthStore>(null, null),
        scope.get<networking.api.ReferralApi>(null, null)
    )
}
