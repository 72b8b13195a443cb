package app.di2

import android.content.SharedPreferences
import app.storage2.AnalyticsStore
import app.storage2.BranchPrefs
import oh.b_2

internal object BranchSessionDefinition : Function2<qh.a_2, nh.a_2, AnalyticsStore> {
    /**
     * BranchPrefs is exposed only as AnalyticsStore; each call constructs a new one.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): AnalyticsStore =
        /* BranchPrefs will be created with SharedPreferences */
        BranchPrefs(scope.b(SharedPreferences::class, b_2.b("branch_session"), null) as SharedPreferences)

}
