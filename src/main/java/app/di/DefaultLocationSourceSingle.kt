package app.di

import clock.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultLocationSourceSingle : Function2<Scope, ParametersHolder, Clock> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Clock {
        // Hands out the shared Clock.instance instead of constructing a new Clock.
        return Clock.instance
    }
}
