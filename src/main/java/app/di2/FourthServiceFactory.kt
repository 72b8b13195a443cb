package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import androidx.work.WorkManager
import app.pelnetro.WelvetecPhotoScheduler
import app.pelnetro.WelvetecPhotoTasks

/**
 * Returns WelvetecPhotoScheduler typed as WelvetecPhotoTasks. The passed parameters are ignored.
 */
object FourthServiceFactory : (Scope, ParametersHolder) -> WelvetecPhotoTasks {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WelvetecPhotoTasks {
        // Only WorkManager is resolved from the scope for this scheduler.
        return WelvetecPhotoScheduler(scope.get(
                WorkManager::class, null, null))
    }
}
