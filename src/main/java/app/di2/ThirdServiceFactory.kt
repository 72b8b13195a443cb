/*
 * Koin definition function that resolves WorkManager from the given scope and returns a new
 * AutoCancellationScheduler typed as AutoCancellationTasks; the passed parameters are never read.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.work.WorkManager
import app.pelnetro.AutoCancellationScheduler
import app.pelnetro.AutoCancellationTasks

object ThirdServiceFactory : (Scope, ParametersHolder) -> AutoCancellationTasks {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AutoCancellationTasks {
        // WorkManager, resolved from the scope, is the scheduler's only argument.
        return AutoCancellationScheduler(scope.get(
                WorkManager::class, null, null))
    }
}
