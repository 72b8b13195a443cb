/*
 * Holds a discount's percentage and the id, name and type of its source as a Realm-persisted
 * object that Gson can fill from the snake_case JSON keys.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Open, with a default for every parameter, which gives Realm the subclassable class and
 * no-argument constructor it needs.
 */
open class Discount constructor(
    @SerializedName("source_id") private var sourceId: Int = -1,
    @SerializedName("source_name") private var sourceName: String? = null,
    @SerializedName("source_type") private var sourceTypeValue: String? = null,
    @SerializedName("percentage") private var percentage: Int = 0,
) : RealmObject() {

    fun getPercentage() = percentage
    fun getSourceId() = sourceId
    fun getSourceName() = sourceName
    /**
     * The type is stored as its raw string and converted through SourceType.fromEntry on every
     * call; no setter is declared for it.
     */
    fun getSourceType() = SourceType.fromEntry(sourceTypeValue)

    fun setPercentage(percentage: Int) {
        this.percentage = percentage
    }

    fun setSourceId(sourceId: Int) {
        this.sourceId = sourceId
    }

    fun setSourceName(sourceName: String?) {
        this.sourceName = sourceName
    }

    override fun toString(): String {
        return "Discount(percentage=$percentage, sourceTypeValue=$sourceTypeValue, sourceId=$sourceId, sourceName=$sourceName)"
    }
}
