/*
 * Builds DiscountCodeFetcher from the auth store and DiscountCodeApi, both resolved by type from
 * the scope.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being an object, this single function instance serves every resolution of the type.
 */
internal object SingleFactoryW : Lambda<app.rental4.DiscountCodeFetcher>(2), Function2<Scope, ParametersHolder, app.rental4.DiscountCodeFetcher> {
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.DiscountCodeFetcher(
        scope.get<app.storage2.AuthStore>(null, null),
        scope.get<networking.api.DiscountCodeApi>(null, null)
    )
}
