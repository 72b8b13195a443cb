package app.di

import Vg.b_2
import android.content.SharedPreferences

private object LocationManagementPreferencesFactory : Function2<qh.a_2, nh.a_2, SharedPreferences> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): SharedPreferences {
        // Mode 0 is Context.MODE_PRIVATE, and the name equals the qualifier
        // LocationManagementStateSingle requests.
        return b_2.b(scope).getSharedPreferences("location-management-state-id", 0)
    }
}
