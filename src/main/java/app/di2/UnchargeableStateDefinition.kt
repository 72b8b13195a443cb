package app.di2

import android.content.SharedPreferences
import app.storage2.BookingStatePrefs
import app.storage2.BookingStateStore
import oh.b_2

internal object UnchargeableStateDefinition : Function2<qh.a_2, nh.a_2, BookingStateStore> {
    /**
     * Callers get BookingStateStore; the cast throws if scope.b yields null or another type.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): BookingStateStore =
        /* BookingStatePrefs will be created with SharedPreferences */
        BookingStatePrefs(scope.b(SharedPreferences::class, b_2.b("unchargeable-state-id"), null) as SharedPreferences)

}
