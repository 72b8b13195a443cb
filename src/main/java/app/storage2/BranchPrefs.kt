/*
 * Implements AnalyticsStore over one SharedPreferences file, mapping each analytics field onto a
 * fixed branch-prefixed key. Nullable string setters go through putOrRemove, so assigning null
 * deletes the key rather than storing a value. context has no setter; it returns what setReferrer
 * last wrote, since both use the same key.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit
import app.view.ext.clear
import app.view.ext.putKeyValue
import checks.isValidPosition
import com.segment.analytics.Properties

class BranchPrefs(private val prefs: SharedPreferences) : AnalyticsStore {
    /**
     * Returns every entry in the file, so keys written by setProperties appear here alongside the
     * branch-prefixed fields.
     */
    override val traits: Map<String, *>
        get() = prefs.all

    override var anonymousId: String?
        get() = prefs.getString("branch-lastname", null)
        set(value) = putOrRemove("branch-lastname", value)

    private fun putOrRemove(key: String, value: String?) {
        prefs.edit {
            if (value != null) {
                putString(key, value)
            }
            if (value == null) {
                remove(key)
            }
        }
    }

    /**
     * Leaves stored values untouched; only clear acts on prefs.
     */
    fun clearCache() {
        // No-op
    }

    override fun clear() = prefs.clear()

    override var sessionId: String?
        get() = prefs.getString("branch-firstname", null)
        set(value) {
            putOrRemove("branch-firstname", value)
        }

    override val context: String?
        get() = prefs.getString("branch-phone_number", null)

    override var groupId: String?
        get() = prefs.getString("branch-email", null)
        set(value) {
            putOrRemove("branch-email", value)
        }

    override var userId: String?
        get() = prefs.getString("branch-discount_code", null)
        set(value) {
            putOrRemove("branch-discount_code", value)
        }

    override fun setReferrer(value: String?) {
        putOrRemove("branch-phone_number", value)
    }

    override val timestamp: Int?
        get() {
            // A missing key reads as -1, which goes through the same isValidPosition check as a
            // stored value.
            val ts = prefs.getInt("branch+click_timestamp", -1)
            return if (ts.isValidPosition) ts else null
        }

    /**
     * All entries are written inside a single edit, so they are applied together.
     */
    override fun setProperties(properties: Properties) {
        prefs.edit {
            properties.entries.forEach { entry ->
                putKeyValue(entry)
            }
        }
    }
}
