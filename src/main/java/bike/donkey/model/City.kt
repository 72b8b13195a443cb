/*
 * Realm-stored city that Gson fills from JSON and that can be passed in Parcels. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor, and the class is
 * open so Realm can subclass it. The default id is -1. writeToParcel and createFromParcel must
 * keep the same int, string, string order.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

@Suppress("PropertyName")
open class City(
    @SerializedName("id") var id: Int = -1,
    @SerializedName("name") var name: String? = null,
    @SerializedName("country_code") var countryCode: String? = null
) : RealmObject(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists only the three declared fields.
     */
    override fun toString(): String {
        return "City(id=$id, name=$name, countryCode=$countryCode)"
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            // Reads back in write order; the nullable strings accept nulls.
            return City(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
