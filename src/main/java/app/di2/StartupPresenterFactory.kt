/*
 * Creates the startup presenter from four scope dependencies and returns it as
 * StartupNavigation.StartupPresenterBase.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.dropoff.LocationSource
import app.rental4.DeepLinkHandler
import app.rental4.SettingsStore
import com.cyvizo.bike.android.screens.startup.StartupNavigation
import com.cyvizo.bike.android.screens.startup.StartupPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartupPresenterFactory : Function2<Scope, ParametersHolder, StartupNavigation.StartupPresenterBase> {
    /**
     * No parameters are read, so it can be resolved without any. Each dependency is looked up by
     * class with no qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StartupNavigation.StartupPresenterBase =
        StartupPresenter(
            scope.get(SettingsStore::class, null, null),
            scope.get(LocationSource::class, null, null),
            scope.get(DeepLinkHandler::class, null, null),
            scope.get(AnalyticsTrackers::class, null, null),
        )
}
