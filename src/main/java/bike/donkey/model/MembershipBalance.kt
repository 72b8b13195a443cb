/*
 * Holds a membership's ride balance for one vehicle type. Realm stores it, Gson fills it by the
 * serialized names, and it passes between components as a Parcelable. The nullable ride limit goes
 * through the parcel behind a presence marker, so writeToParcel and CREATOR must keep the same
 * field order.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable
import bike.donkey.model.extensions.orDefaultType
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Every constructor parameter has a default so Realm can build the object with no arguments, and
 * the class is open so Realm can subclass it.
 */
open class MembershipBalance(vehicleTypeEntry: String? = null,
                             usedRides: Int = 0,
                             ridesLimit: Int? = null) : RealmObject(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipBalance> = object : Parcelable.Creator<MembershipBalance> {
            // Reads the fields in the order writeToParcel wrote them; for the limit, the markers 1
            // and 5 give a limit of 5.
            override fun createFromParcel(source: Parcel) = MembershipBalance(source.readString(),
                                                                              source.readInt(),
                                                                              source.readInt().let {
                                                                                  if (it == 0) null
                                                                                  else source.readInt()
                                                                              })

            override fun newArray(size: Int): Array<MembershipBalance?> = arrayOfNulls(size)
        }
        /**
         * These strings equal the private property names, so queries by field name reach those
         * fields.
         */
        const val VEHICLE_TYPE_ENTRY_FIELD = "vehicleTypeEntry"
        const val USED_RIDES_FIELD = "usedRides"
        const val RIDES_LIMIT_FIELD = "ridesLimit"
    }

    @SerializedName("vehicle_type")
    private var vehicleTypeEntry: String? = vehicleTypeEntry
    @SerializedName("used_rides")
    private var usedRides: Int = usedRides
    @SerializedName("rides_limit")
    private var ridesLimit: Int? = ridesLimit

    val vehicleType get() = VehicleType.fromEntry(vehicleTypeEntry).orDefaultType()

    fun getUsedRides() = usedRides

    fun setUsedRides(usedRides: Int) {
        this.usedRides = usedRides
    }

    fun getRidesLimit() = ridesLimit

    fun setRidesLimit(ridesLimit: Int?) {
        this.ridesLimit = ridesLimit
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicleTypeEntry)
        dest.writeInt(usedRides)
        // A null limit is written as a single 0; otherwise a 1 marker precedes the value.
        dest.writeInt(ridesLimit.let { if (it == null) 0 else dest.writeInt(1); it ?: 0 })
    }
}
