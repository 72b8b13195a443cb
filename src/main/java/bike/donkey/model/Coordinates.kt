/*
 * Represents a latitude/longitude pair that Android can move between components as a Parcelable
 * and that renders as a comma-joined string. The parcel is written and read in the same order,
 * latitude then longitude.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable

data class Coordinates(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable {

    /**
     * For example, latitude 52.5 and longitude 13.4 give "52.5,13.4", with no space after the
     * comma.
     */
    fun getAsString() = "$latitude,$longitude"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =

            with(dest) {
                writeDouble(latitude)
                writeDouble(longitude)
            }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {
            override fun createFromParcel(source: Parcel): Coordinates =
                Coordinates(source.readDouble(), source.readDouble())
            override fun newArray(size: Int): Array<Coordinates?> = arrayOfNulls(size)
        }
    }
}
