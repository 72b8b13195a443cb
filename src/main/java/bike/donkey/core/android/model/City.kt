/*
 * A Realm-stored city with an id, name and country code, which can be passed as a Parcelable. The
 * id defaults to -1.
 */
package bike.donkey.core.android.model

import android.os.Parcelable
import io.realm.RealmObject
import kotlinx.parcelize.Parcelize

@Parcelize
open class City(
	var id: Int = -1,
	var name: String? = null,
	var countryCode: String? = null
) : RealmObject(), Parcelable {
	override fun toString(): String = "City(id=$id, name=$name, countryCode=$countryCode)"
}
