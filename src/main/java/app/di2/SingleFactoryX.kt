/*
 * Builds ConsentRepository from the auth store and ConsentApi, each looked up in the scope without
 * a qualifier or parameters.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryX : Lambda<app.rental4.ConsentRepository>(2), Function2<Scope, ParametersHolder, app.rental4.ConsentRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.ConsentRepository(
        scope.get<app.storage2.AuthStore>(null, null),
        scope.get<networking.api.ConsentApi>(null, null)
    )
}
