package app.di

import android.content.SharedPreferences
import app.time.PrefsTimestampStore
import clock.ClockCache

private object TimeManagementStateSingle : Function2<qh.a_2, nh.a_2, ClockCache> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): ClockCache {
        // The qualifier picks the time-management preferences, which keeps clock state apart from
        // location state.
        return PrefsTimestampStore(
            scope.b<SharedPreferences>(SharedPreferences::class, oh.b_2.b("time-management-state-id"), null)
        )
    }
}
