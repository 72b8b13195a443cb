package app.di

import android.content.SharedPreferences
import app.dropoff.CoordinatesCache
import app.dropoff.SharedPrefsCoordinatesCache

private object LocationManagementStateSingle : Function2<qh.a_2, nh.a_2, CoordinatesCache> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): CoordinatesCache {
        // The qualifier picks the location-management preferences file, which is separate from the
        // time-management storage.
        return SharedPrefsCoordinatesCache(
            scope.b<SharedPreferences>(SharedPreferences::class, oh.b_2.b("location-management-state-id"), null)
        )
    }
}
