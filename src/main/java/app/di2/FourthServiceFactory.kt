package app.di2

import app.di2.parameters.ParametersHolder
import app.di2.scope.Scope2
import app.prefs.Preferences
import app.pelnetro.WelvetecPhotoScheduler
import app.pelnetro.WelvetecPhotoTasks

/**
 * Returns WelvetecPhotoScheduler typed as WelvetecPhotoTasks. The passed parameters are ignored.
 */
object FourthServiceFactory : (Scope2, ParametersHolder) -> WelvetecPhotoTasks {
    override fun invoke(scope: Scope2, parameters: ParametersHolder): WelvetecPhotoTasks {
        // Only Preferences is resolved from the scope for this scheduler.
        return WelvetecPhotoScheduler(scope.get(
                Preferences::class, null, null))
    }
}
