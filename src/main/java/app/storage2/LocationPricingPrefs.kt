/*
 * Persists a selected map location as two doubles and a pricing footprint string in
 * SharedPreferences.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear
import app.view.ext.getDouble
import app.view.ext.putDouble
import bike.donkey.core.model.Coordinates

class LocationPricingPrefs(private val prefs: SharedPreferences) : LocationPricingStore {

    override fun clear() {
        prefs.clear()
    }

    /**
     * Both coordinates default to 0.0 when missing; only when both are zero is null returned, so
     * (0.0, 13.4) comes back as a location, while a location saved at exactly 0.0, 0.0 also reads
     * back as null.
     */
    override fun getSelectedLocation(): Coordinates? {
        val latitude = prefs.getDouble(KEY_SELECTED_LOCATION_LAT, 0.0)
        val longitude = prefs.getDouble(KEY_SELECTED_LOCATION_LONG, 0.0)

        // A location of exactly 0.0/0.0 means none was saved
        return Coordinates(latitude, longitude).run{
            if(this.latitude==0.0 && this.longitude ==0.0) null
            else this
        }
    }

    /**
     * Non-null writes both coordinates in one edit; null removes both, so a later read returns
     * null through the 0.0 defaults.
     */
    override fun setSelectedLocation(value: Coordinates?) {
        if(value!=null){
            prefs.edit {
                putDouble(KEY_SELECTED_LOCATION_LAT, value.latitude)
                putDouble(KEY_SELECTED_LOCATION_LONG, value.longitude)
            }
        }
        if(value==null){
            prefs.edit {
                remove(KEY_SELECTED_LOCATION_LAT)
                remove(KEY_SELECTED_LOCATION_LONG)
            }
        }
    }

    override fun getSavedPricingFootprint(): String? = prefs.getString(KEY_SAVED_PRICING_FOOTPRINT, null)

    /**
     * Null removes the key, so getSavedPricingFootprint returns null afterwards; any other string
     * is stored as given.
     */
    override fun setSavedPricingFootprint(value: String?) {
        if(value!=null){
            prefs.edit {
                putString(KEY_SAVED_PRICING_FOOTPRINT, value)
            }
        }
        if(value==null){
            prefs.edit {
                remove(KEY_SAVED_PRICING_FOOTPRINT)
            }
        }
    }

    private companion object {
        private const val KEY_SELECTED_LOCATION_LAT = "selected-location-lat"
        private const val KEY_SELECTED_LOCATION_LONG = "selected-location-long"

        private const val KEY_SAVED_PRICING_FOOTPRINT = "saved-pricing-footprint"
    }
}
