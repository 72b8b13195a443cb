/*
 * Keeps a hub's data as a Realm object, mostly as raw strings. Typed values are derived from those
 * strings on each read: hubId from identifier, spotType from hubTypeEntry, and location from the
 * two coordinate strings.
 */
package bike.donkey.core.android.model

import bike.donkey.core.android.model.extensions.toHubId
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.SpotType
import io.realm.RealmObject

open class Hub(
    var identifier: String? = null,
    var hubTypeEntry: String? = null,
    var accountId: Int = -1,
    var name: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var thumbnail: String? = null,
    var city: City? = null,
    var pricing: Pricing? = null
)
: RealmObject() {
    val hubId: Int? get() = identifier?.toHubId()

    /**
     * A null hubTypeEntry is passed as an empty string, so fromEntry always receives a non-null
     * value.
     */
    val spotType: SpotType get() = SpotType.fromEntry(hubTypeEntry.orEmpty())

    // Null unless both coordinates parse as numbers
    val location: Coordinates?
        get() {
            // For example "52.37" gives 52.37, while "n/a" gives null.
            val lat = latitude?.toDoubleOrNull()
            val lng = longitude?.toDoubleOrNull()
            return if (lat != null && lng != null) Coordinates(lat, lng) else null
        }

    override fun toString() =
        "Hub(identifier=$identifier, hubTypeEntry=$hubTypeEntry, accountId=$accountId, name=$name, latitude=$latitude, longitude=$longitude, thumbnail=$thumbnail, city=$city, pricing=$pricing)"

    companion object {
        const val HUB_TYPE_ENTRY_FIELD = "hubTypeEntry"

        const val IDENTIFIER_FIELD = "identifier"

        const val ID_FIELD = "id"
    }
}
