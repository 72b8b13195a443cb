package app.di2

import android.content.SharedPreferences
import app.storage2.FlowPrefs
import data.store.FlowStore
import oh.b_2

internal object OnlineFlowDefinition : Function2<qh.a_2, nh.a_2, FlowStore> {
    /**
     * Each call builds a new FlowPrefs typed as FlowStore; params is unused.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): FlowStore =
        /* FlowPrefs will be created with SharedPreferences */
        FlowPrefs(scope.b(SharedPreferences::class, b_2.b("online-flow-id"), null) as SharedPreferences)

}
