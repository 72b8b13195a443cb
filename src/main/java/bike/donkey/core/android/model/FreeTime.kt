/*
 * Persists granted free minutes through Realm, with their source, code and vehicle limit; the
 * source type is stored as a string and mapped to SourceType on each read.
 */
package bike.donkey.core.android.model

import io.realm.RealmObject

open class FreeTime(
    var sourceId: Int = -1,
    var sourceName: String? = null,
    private var sourceTypeValue: String? = null,
    var minutes: Long = 0,
    var code: String? = null,
    var maxVehicles: Int = 0
) : RealmObject() {
    val sourceType: SourceType?
        get() = SourceType.fromEntry(sourceTypeValue)

    override fun toString(): String {
        return "FreeTime(minutes=$minutes, sourceTypeValue=$sourceTypeValue, sourceId=$sourceId, sourceName=$sourceName)"
    }
}
