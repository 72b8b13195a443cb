/*
 * Builds SurveyRepository from the SessionStore in the networking API package and the AuthStore,
 * both resolved from the given scope.
 */
package app.di2

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleFactoryP : Lambda<app.rental4.SurveyRepository>(2), Function2<Scope, ParametersHolder, app.rental4.SurveyRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder) = app.rental4.SurveyRepository(
        scope.get<networking.api.SessionStore>(null, null),
        scope.get<app.storage2.AuthStore>(null, null)
    )
}
