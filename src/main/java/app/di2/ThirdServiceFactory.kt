package app.di2

import app.di2.parameters.ParametersHolder
import app.di2.scope.Scope2
import app.prefs.Preferences
import app.pelnetro.AutoCancellationScheduler
import app.pelnetro.AutoCancellationTasks

/**
 * Exposes AutoCancellationScheduler as AutoCancellationTasks. The parameters holder is unused
 * here.
 */
object ThirdServiceFactory : (Scope2, ParametersHolder) -> AutoCancellationTasks {
    override fun invoke(scope: Scope2, parameters: ParametersHolder): AutoCancellationTasks {
        // Preferences, resolved from the scope, is the scheduler's only argument.
        return AutoCancellationScheduler(scope.get(
                Preferences::class, null, null))
    }
}
