/*
 * Assembles a DefaultLocationSource and exposes it as a LocationSource. Its five constructor
 * arguments are resolved from the same scope, in constructor order and without qualifiers. In this
 * package, DefaultServiceSingle, DefaultRepositorySingle and LocationManagementStateSingle produce
 * the location client, the settings client and the coordinates cache. AnalyticsTracker and AppInfo
 * must be resolvable as well.
 */
package app.di

import app.device.AnalyticsTracker
import app.dropoff.CoordinatesCache
import app.dropoff.DefaultLocationSource
import app.dropoff.LocationSource
import appinfo.AppInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.location.FusedLocationProviderClient

internal object DefaultCompositeSingle : Function2<Scope, ParametersHolder, LocationSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationSource {
        return DefaultLocationSource(
            scope.get<FusedLocationProviderClient>(FusedLocationProviderClient::class, null, null),
            scope.get<SettingsClient>(SettingsClient::class, null, null),
            scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null),
            scope.get<CoordinatesCache>(CoordinatesCache::class, null, null),
            scope.get<AppInfo>(AppInfo::class, null, null)
        )
    }
}
