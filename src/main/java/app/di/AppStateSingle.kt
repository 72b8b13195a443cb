/*
 * Hands Koin a freshly constructed AppState on each invoke, reading nothing from the scope or the
 * parameters.
 */
package app.di

import core.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppStateSingle : Function2<Scope, ParametersHolder, AppState> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppState {
        return AppState()
    }
}
