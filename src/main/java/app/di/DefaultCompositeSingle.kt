package app.di

import analytics.AnalyticsTracker
import app.dropoff.CoordinatesCache
import app.dropoff.DefaultLocationSource
import app.dropoff.LocationSource
import appinfo.AppInfo

private object DefaultCompositeSingle : Function2<qh.a_2, nh.a_2, LocationSource> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): LocationSource {
        // Every lookup passes a null qualifier, so each type resolves to its default binding. The
        // arguments are positional and follow DefaultLocationSource's constructor order.
        return DefaultLocationSource(
            scope.b<Hb.b_2>(Hb.b_2::class, null, null),
            scope.b<Hb.h_2>(Hb.h_2::class, null, null),
            scope.b<AnalyticsTracker>(AnalyticsTracker::class, null, null),
            scope.b<CoordinatesCache>(CoordinatesCache::class, null, null),
            scope.b<AppInfo>(AppInfo::class, null, null)
        )
    }
}
