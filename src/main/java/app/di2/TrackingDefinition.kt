package app.di2

import android.content.SharedPreferences
import analytics.FlowTracker
import analytics.PreferencesFlowStore
import oh.b_2

internal object TrackingDefinition : Function2<qh.a_2, nh.a_2, FlowTracker> {
    /**
     * Returns PreferencesFlowStore typed as FlowTracker; a null SharedPreferences result throws at
     * the cast.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): FlowTracker =
        /* PreferencesFlowStore will be created with SharedPreferences */
        PreferencesFlowStore(scope.b(SharedPreferences::class, b_2.b("tracking"), null) as SharedPreferences)

}
