package app.di

import analytics.AnalyticsTracker
import app.dropoff.CoordinatesCache
import app.dropoff.DefaultLocationSource
import app.dropoff.LocationSource
import appinfo.AppInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultCompositeSingle : Function2<Scope, ParametersHolder, LocationSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationSource {
        // Every lookup passes a null qualifier, so each type resolves to its default binding. The
        // arguments are positional and follow DefaultLocationSource's constructor order.
        return DefaultLocationSource(
            scope.get<Hb.b_2>(Hb.b_2::class, null, null),
            scope.get<Hb.h_2>(Hb.h_2::class, null, null),
            scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null),
            scope.get<CoordinatesCache>(CoordinatesCache::class, null, null),
            scope.get<AppInfo>(AppInfo::class, null, null)
        )
    }
}
