/*
 * Persists the current flow, its rental and vehicle ids, a set of ignored-location flags, a
 * lock-state flag and a flow id in SharedPreferences. setFlow writes the entry and both ids in one
 * edit, so they change together once applied. Ignored locations are stored as a whole string set
 * and rewritten each time a flag is added.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear
import app.view.ext.getIntOrNull
import checks.intOrMinusOne
import checks.orEmptySet

class FlowPrefs(private val prefs: SharedPreferences) : FlowStore {

    fun clearCache() = clear()

    override fun clear() = prefs.clear()

    override val rentalId: Int? get() = prefs.getIntOrNull(KEY_RENTAL_ID)
    override val vehicleId: Int? get() = prefs.getIntOrNull(KEY_VEHICLE_ID)

    /**
     * A missing or unrecognised stored string yields null through FlowEntry.fromValue.
     */
    override val flow: FlowEntry?
        get() = FlowEntry.fromValue(prefs.getString(KEY_FLOW_ENTRY, null))

    override fun setFlow(flow: FlowEntry, rentalId: Int?, vehicleId: Int?) {
        prefs.edit {
            putString(KEY_FLOW_ENTRY, flow.value)
            putInt(KEY_RENTAL_ID, rentalId.intOrMinusOne())
            putInt(KEY_VEHICLE_ID, vehicleId.intOrMinusOne())
        }
    }

    /**
     * Returns a fresh copy on every read, so changing it does not touch prefs; changes persist
     * only through addIgnoreLocation.
     */
    override val ignoreLocations: MutableSet<String>
        get() = prefs.getStringSet(KEY_IGNORE_LOCATIONS, null).orEmptySet().toMutableSet()

    private fun putIgnoreLocations(value: Set<String>) {
        prefs.edit {
            putStringSet(KEY_IGNORE_LOCATIONS, value)
        }
    }

    /**
     * Reads a copy, adds the flag and writes the whole set back; adding a flag already present
     * rewrites the set unchanged.
     */
    override fun addIgnoreLocation(flag: String) {
        putIgnoreLocations(ignoreLocations.apply { add(flag) })
    }

    override var isIgnoreLockState: Boolean
        get() = prefs.getBoolean(KEY_IGNORE_LOCK_STATE, false)
        set(value) {
            prefs.edit {
                putBoolean(KEY_IGNORE_LOCK_STATE, value)
            }
        }

    override var flowId: String?
        get() = prefs.getString(KEY_FLOW_ID, null)
        set(value) {
            // Passing null to putString removes the key.
            prefs.edit { putString(KEY_FLOW_ID, value) }
        }

    private companion object {
        private const val KEY_FLOW_ENTRY = "flow-entry"
        private const val KEY_RENTAL_ID = "rental-id"
        private const val KEY_VEHICLE_ID = "vehicle-id"
        private const val KEY_IGNORE_LOCATIONS = "ignore-location"
        private const val KEY_IGNORE_LOCK_STATE = "ignore-lock-state"
        private const val KEY_FLOW_ID = "flow-id"
    }
}
