/*
 * A free-minutes record from a source, stored in Realm and filled from JSON by Gson key names.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class FreeTime(
    @SerializedName("source_id")
    var sourceId: Int = -1,
    @SerializedName("source_name")
    var sourceName: String? = null,
    @SerializedName("source_type")
    private var sourceTypeValue: String? = null,
    @SerializedName("minutes")
    var minutes: Long = 0
): RealmObject() {

    /**
     * Derived on each read from the stored raw string through SourceType.fromEntry, which may
     * return null.
     */
    val sourceType: SourceType?
        get() = SourceType.fromEntry(sourceTypeValue)

    override fun toString(): String {
        return "FreeTime(minutes=$minutes, sourceTypeValue=$sourceTypeValue, sourceId=$sourceId, sourceName=$sourceName)"
    }
}
