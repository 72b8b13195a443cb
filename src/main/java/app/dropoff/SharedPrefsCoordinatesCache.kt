/*
 * Persists one optional Coordinates pair in SharedPreferences as two decimal strings, one key per
 * axis.
 */
package app.dropoff

import app.view.ext.clear

import android.content.SharedPreferences

import androidx.core.content.edit

import bike.donkey.core.model.Coordinates

class SharedPrefsCoordinatesCache(
        private val prefs: SharedPreferences,
) : CoordinatesCache {
    override fun saveCoordinates(value: Coordinates?) {
        prefs.edit {
            // Saving a null value writes null strings, which removes both keys, so a later load
            // returns null.
            putString(KEY_CACHED_LATITUDE, value?.latitude?.toString())
            putString(KEY_CACHED_LONGITUDE, value?.longitude?.toString())
        }
    }

    override fun loadCoordinates(): Coordinates? {
        val latitude = prefs.getString(KEY_CACHED_LATITUDE, null)?.toDoubleOrNull()
        val longitude = prefs.getString(KEY_CACHED_LONGITUDE, null)?.toDoubleOrNull()

        // Both keys must parse as doubles. If either one is missing or unparseable, the whole
        // value is treated as absent.
        return if (latitude != null && longitude != null) {
            Coordinates(latitude, longitude)
        } else null
    }

    override fun clear() {
        prefs.clear()
    }

    companion object {
        private const val KEY_CACHED_LATITUDE = "key_cached_latitude"
        private const val KEY_CACHED_LONGITUDE = "key_cached_longitude"
    }
}
