/*
 * Hands out the shared EmulatorDetector object itself rather than building a new detector, so all
 * callers share one instance.
 */
package app.di

import app.activity.EmulatorDetector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultProviderSingle : Function2<Scope, ParametersHolder, EmulatorDetector> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmulatorDetector {
        return EmulatorDetector
    }
}
