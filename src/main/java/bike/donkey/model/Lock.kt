/*
 * Holds one bike lock record that Gson maps from JSON, Realm stores and Android passes between
 * components as a Parcelable. The lock state is kept as its raw string stateEntry, and the state
 * property turns it into the State enum on each read. writeToParcel and CREATOR must write and
 * read the fields in the same order, and each nullable Int is preceded by a 1 or 0 presence flag.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable

import bike.donkey.model.extensions.orNotAvailable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class Lock(
  @SerializedName(ID_FIELD) var id: Int = -1,
  @SerializedName("bike_id") var bikeId: Int? = null,
  @SerializedName("bd_address") var bdAddress: String = "",
  @SerializedName("device_name") var deviceName: String? = null,
  @SerializedName("manufacturer_name") var manufacturer: String? = null,
  @SerializedName("battery_percentage")  val batteryPercentage: Int? = null,
  @SerializedName("battery_percentage_checked_at") var updatedAt: String? = null,
  @SerializedName("state") var stateEntry: String? = null,
  @Transient var signalOrdinal: Int = 0
) : RealmObject(), Parcelable {

  object Manufacturer {
    const val AXA = "AXA"
  }

  enum class State(val entry: String) {
    UNLOCKED("unlocked"),
    LOCKED("locked"),
    NOT_AVAILABLE("n/a");

    data class Response(@SerializedName("state") val stateText: String?)

    companion object {
      private val map = values().associateBy { it.entry }

      /**
       * Returns null for a null or unknown entry, for example "LOCKED" in upper case, because the
       * map keys are the lowercase entry strings.
       */
      fun fromEntry(entry: String?): State? = map[entry]
    }
  }

  // The getter always derives the state from stateEntry; the setter keeps both in sync.
  @Transient
  var state: State = State.fromEntry(stateEntry).orNotAvailable()
    get() = State.fromEntry(stateEntry).orNotAvailable()
    set(value) {
      stateEntry = value.entry
      field = value
    }

  /**
   * Compares every persisted field one by one but ignores signalOrdinal.
   */
  fun isTheSameAs(other: Lock?): Boolean =
    other != null &&
      id == other.id &&
      bikeId == other.bikeId &&
      bdAddress == other.bdAddress &&
      deviceName == other.deviceName &&
      manufacturer == other.manufacturer &&
      batteryPercentage == other.batteryPercentage &&
      updatedAt == other.updatedAt &&
      stateEntry == other.stateEntry

  override fun toString(): String =
    "Lock(id=$id, bikeId=$bikeId, bdAddress='$bdAddress', deviceName=$deviceName, " +
      "manufacturer=$manufacturer, stateEntry=$stateEntry, signalOrdinal=$signalOrdinal)"

  /**
   * BD_ADDRESS_FIELD and STATE_ENTRY_FIELD match the Kotlin property names, not the JSON keys;
   * ID_FIELD is also used as the JSON key for id.
   */
  companion object {
    const val BD_ADDRESS_FIELD = "bdAddress"
    const val ID_FIELD = "id"
    const val STATE_ENTRY_FIELD = "stateEntry"

    @JvmField
    val CREATOR = object : Parcelable.Creator<Lock> {
      override fun createFromParcel(parcel: Parcel): Lock {
        // The arguments follow writeToParcel's order exactly. A 0 flag yields null without reading
        // a value, so any change to the order on either side shifts every later field.
        return Lock(
          parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString().orEmpty(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else  parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<Lock?> {
        return arrayOfNulls(size)
      }

    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    // A bikeId of 42 writes 1 then 42, while null writes only 0.
    bikeId?.let {
      out.writeInt(1)
      out.writeInt(it)
    } ?: run {
      out.writeInt(0)
    }
    out.writeString(bdAddress)
    out.writeString(deviceName)
    out.writeString(manufacturer)

    batteryPercentage?.let {
      out.writeInt(1)
      out.writeInt(it)
    } ?: run {
      out.writeInt(0)
    }

    out.writeString(updatedAt)
    out.writeString(stateEntry)
    // Gson and Realm skip signalOrdinal because of @Transient, but it is still carried through the
    // parcel.
    out.writeInt(signalOrdinal)
  }
}
