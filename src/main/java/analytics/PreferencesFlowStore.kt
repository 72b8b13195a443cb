/*
 * Persists analytics flow state in SharedPreferences. It keeps a last known location together with
 * the time it was saved, and for each flow a UUID and a last error message, all keyed by the
 * flow's flowId. Location writes are throttled by the saved timestamp, while assigning null clears
 * both location keys. setFlowId and markFlowEnded bracket a flow, and getFlowId returns null while
 * no id is stored.
 */
package analytics

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear
import app.view.ext.putValue
import bike.donkey.core.model.Coordinates
import java.util.UUID

internal class PreferencesFlowStore(private val prefs: SharedPreferences) :
    FlowTracker {

    /**
     * The getter parses the stored string with Coordinates.fromString and returns null when
     * nothing is saved.
     */
    override var lastCoordinates: Coordinates?
        get() = prefs.getString(KEY_INITIAL_LOCATION, null)?.let(Coordinates.Companion::fromString)
        set(value) {
            // A stored location is only replaced once it is older than 10 seconds.
            if (value != null &&
                (!prefs.contains(KEY_INITIAL_LOCATION) ||
                    System.currentTimeMillis() - prefs.getLong(KEY_INITIAL_LOCATION_TIMESTAMP, 0) > 10_000)
            ) {
                prefs.edit {
                    putValue(KEY_INITIAL_LOCATION, value.asString)
                    putValue(KEY_INITIAL_LOCATION_TIMESTAMP, System.currentTimeMillis())
                }
            }
            // Null skips the throttle and removes the location and its timestamp together in one
            // edit.
            if (value == null) {
                prefs.edit {
                    clearInitialLocation()
                }
            }
        }

    override fun clear() {
        prefs.clear()
    }

    private fun SharedPreferences.Editor.clearInitialLocation() {
        remove(KEY_INITIAL_LOCATION)
        remove(KEY_INITIAL_LOCATION_TIMESTAMP)
    }

    override fun setErrorMessage(flowType: AddOnFlowOutcome, errorMessage: String?) {
        prefs.edit {
            // The error key is flowId followed by _last_error. SharedPreferences treats putString
            // with a null value as removing the key.
            putString("${flowType.flowId}_last_error", errorMessage)
        }
    }

    override fun getErrorMessage(flowType: AddOnFlowOutcome): String? =
        prefs.getString("${flowType.flowId}_last_error", null)

    override fun markFlowEnded(flowType: AddOnFlowOutcome) {
        // Removes only the UUID key and leaves the matching _last_error entry in place. takeIf
        // avoids opening an editor when the key is absent.
        prefs.takeIf { flowType.flowId in it }?.edit()?.remove(flowType.flowId)?.apply()
    }

    /**
     * UUID.fromString throws if the stored string is malformed.
     */
    override fun getFlowId(flowType: AddOnFlowOutcome): UUID? =
        prefs.getString(flowType.flowId, null)?.let(UUID::fromString)

    override fun setFlowId(flowType: AddOnFlowOutcome, uuid: UUID) {
        prefs.edit {
            putString(flowType.flowId, uuid.toString())
        }
    }

    private companion object {
        private const val KEY_INITIAL_LOCATION = "user-initial-location"
        private const val KEY_INITIAL_LOCATION_TIMESTAMP = "user-initial-location-timestamp"
    }
}
