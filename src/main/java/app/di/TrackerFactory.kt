/*
 * Builds a CameraPhotoCapture, exposed as PhotoCaptureSource, from the ActivityTracker, the
 * Android context, AppInfo and Clock resolved from the scope. It therefore needs all three
 * definitions plus a Koin Android context.
 */
package app.di

import app.activity.ActivityTracker
import app.camera.CameraPhotoCapture
import app.camera.PhotoCaptureSource
import appinfo.AppInfo
import clock.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackerFactory : Function2<Scope, ParametersHolder, PhotoCaptureSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PhotoCaptureSource {
        return CameraPhotoCapture(
            scope.get<ActivityTracker>(),
            scope.androidContext(),
            scope.get<AppInfo>(),
            scope.get<Clock>()
        )
    }
}
