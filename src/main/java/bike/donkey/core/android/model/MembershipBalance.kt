/*
 * A ride and time allowance for one vehicle type, stored in Realm and passed between components as
 * a Parcelable. writeToParcel and CREATOR must use the same field order: vehicle type string, used
 * rides, a flag plus rides limit, time limit, and a flag plus time left. If that order changes on
 * one side only, every later value is read from the wrong place.
 */
package bike.donkey.core.android.model

import android.os.Parcel
import android.os.Parcelable
import bike.donkey.core.android.model.extensions.orDefaultType
import io.realm.RealmObject

open class MembershipBalance(
    vehicleTypeEntry: String? = null,
    usedRides: Int = 0,
    ridesLimit: Int? = null,
    timeLimit: Long = 0,
    timeLeft: Long? = null
) : RealmObject(), Parcelable {
  companion object {
    const val VEHICLE_TYPE_ENTRY_FIELD = "vehicleTypeEntry"
    const val USED_RIDES_FIELD = "usedRides"
    const val RIDES_LIMIT_FIELD = "ridesLimit"
    const val TIME_LIMIT_FIELD = "timeLimit"
    const val TIME_LEFT_FIELD = "timeLeft"

    /**
     * Arguments are evaluated left to right, so each flag int is read before the value it guards.
     * For example, a written 1 followed by 5 restores ridesLimit as 5, and a written 0 restores it
     * as null.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MembershipBalance> = object : Parcelable.Creator<MembershipBalance> {
      override fun createFromParcel(source: Parcel): MembershipBalance =
          MembershipBalance(
              source.readString(),
              source.readInt(),
              if (source.readInt() == 0) null else source.readInt(),
              source.readLong(),
              if (source.readInt() == 0) null else source.readLong()
          )

      override fun newArray(size: Int): Array<MembershipBalance?> =
          arrayOfNulls(size)
    }
  }

  private var vehicleTypeEntry: String? = null
  var usedRides: Int = 0
  var ridesLimit: Int? = null
  var timeLimit: Long = 0
  var timeLeft: Long? = null

  init {
    this.vehicleTypeEntry = vehicleTypeEntry
    this.usedRides = usedRides
    this.ridesLimit = ridesLimit
    this.timeLimit = timeLimit
    this.timeLeft = timeLeft
  }

  /**
   * The stored raw entry is resolved through VehicleType.fromEntry and then orDefaultType.
   */
  val vehicleType: VehicleType
    get() = VehicleType.fromEntry(vehicleTypeEntry).orDefaultType()

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(vehicleTypeEntry)
    writeInt(usedRides)

    // Null is written as a lone 0; any other value is written as 1 followed by the value. This
    // mirrors the read in createFromParcel.
    ridesLimit.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(it)
      }
    }

    // timeLimit cannot be null, so it is written with no flag.
    writeLong(timeLimit)

    timeLeft.let {
      if (it == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(it)
      }
    }
  }
}
