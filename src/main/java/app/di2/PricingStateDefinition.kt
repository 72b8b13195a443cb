package app.di2

import android.content.SharedPreferences
import app.storage2.LocationPricingPrefs
import app.storage2.LocationPricingStore
import oh.b_2

internal object PricingStateDefinition : Function2<qh.a_2, nh.a_2, LocationPricingStore> {
    /**
     * A new LocationPricingPrefs per call; params is unused, so only scope affects the result.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): LocationPricingStore =
        /* LocationPricingPrefs will be created with SharedPreferences */
        LocationPricingPrefs(scope.b(SharedPreferences::class, b_2.b("pricing-state"), null) as SharedPreferences)

}
