/*
 * Builds a FileDownloader from the scope's Context and AnalyticsTracker. The Context is fetched
 * with a plain get, so it must be registered as a Context definition.
 */
package app.di

import app.device.AnalyticsTracker
import android.content.Context
import app.download.FileDownloader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextStorageFactory : Function2<Scope, ParametersHolder, FileDownloader> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FileDownloader {
        return FileDownloader(scope.get<Context>(), scope.get<AnalyticsTracker>())
    }
}
