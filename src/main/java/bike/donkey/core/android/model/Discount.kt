/*
 * Persists a percentage discount through Realm, with its source, code and a limit on vehicles.
 */
package bike.donkey.core.android.model

import io.realm.RealmObject

open class Discount(
    var sourceId: Int = -1,
    var sourceName: String? = null,
    private var sourceTypeValue: String? = null,
    var percentage: Int = 0,
    var code: String? = null,
    var maxVehicles: Int = 0
) : RealmObject() {
    /**
     * Recomputed on each read from the stored string; fromEntry decides what a null or unknown
     * value gives.
     */
    val sourceType: SourceType?
        get() = SourceType.fromEntry(sourceTypeValue)

    override fun toString(): String {
        return "Discount(percentage=$percentage, sourceTypeValue=$sourceTypeValue, sourceId=$sourceId, sourceName=$sourceName)"
    }
}
