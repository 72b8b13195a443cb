/*
 * Parcelable choice made of a string resource, an icon resource and a value key; the value decides
 * whether a comment or a vehicle report is needed.
 */
package bike.donkey.core.android.model

import android.os.Parcel
import android.os.Parcelable
import bike.donkey.core.R

data class Reason(
    val text: Int = R.string.not_available,
    val icon: Int = R.drawable.transparent_icn,
    val value: String = REASON_OTHER
) : Parcelable {

  val requiresComment: Boolean
    get() = value == REASON_OTHER

  val requiresVehicleReport: Boolean
    get() = value == REASON_VEHICLE_ISSUE

  override fun describeContents(): Int = 0

  /**
   * The write order must match the read order in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(text)
    dest.writeInt(icon)
    dest.writeString(value)
  }

  companion object CREATOR : Parcelable.Creator<Reason> {

    override fun createFromParcel(parcel: Parcel): Reason {
      val text = parcel.readInt()
      val icon = parcel.readInt()
      // writeToParcel always writes a non-null value, so this assertion holds for parcels that
      // this class produced.
      val value = parcel.readString()!!
      return Reason(text = text, icon = icon, value = value)
    }

    override fun newArray(size: Int): Array<Reason?> {
      return arrayOfNulls(size)
    }

    private const val REASON_OTHER = "other"
    private const val REASON_VEHICLE_ISSUE = "bike_issue"
  }
}
