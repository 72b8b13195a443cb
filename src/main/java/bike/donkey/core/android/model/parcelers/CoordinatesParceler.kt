/*
 * Parcels a nullable Coordinates as its string form and parses that string back when read.
 */
package bike.donkey.core.android.model.parcelers

import android.os.Parcel
import bike.donkey.core.model.Coordinates
import kotlinx.parcelize.Parceler

internal object CoordinatesParceler : Parceler<Coordinates?> {

	override fun Coordinates?.write(parcel: Parcel, flags: Int) {
		parcel.writeString(this?.asString)
	}

	override fun create(parcel: Parcel): Coordinates? {
		// A null string read from the parcel is passed on as empty, and fromString decides the
		// result.
		return Coordinates.fromString(parcel.readString() ?: "")
	}
}
