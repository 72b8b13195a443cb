package app.di2

import android.content.SharedPreferences
import app.storage2.FreeRidePrefs
import app.storage2.FreeRideStore
import oh.b_2

internal object ReferralStateDefinition : Function2<qh.a_2, nh.a_2, FreeRideStore> {
    /**
     * The "referral-state" string is the only argument differing from the other SharedPreferences
     * lookups here.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): FreeRideStore =
        /* FreeRidePrefs will be created with SharedPreferences */
        FreeRidePrefs(scope.b(SharedPreferences::class, b_2.b("referral-state"), null) as SharedPreferences)

}
