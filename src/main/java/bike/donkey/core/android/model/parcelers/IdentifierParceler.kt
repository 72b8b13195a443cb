/*
 * Parcels a nullable Identifier as its raw value string and rebuilds an Identifier from that
 * string when read.
 */
package bike.donkey.core.android.model.parcelers

import android.os.Parcel
import bike.donkey.model.Identifier
import kotlinx.parcelize.Parceler

internal object IdentifierParceler : Parceler<Identifier?> {

	override fun Identifier?.write(parcel: Parcel, flags: Int) {
		parcel.writeString(this?.value)
	}

	override fun create(parcel: Parcel): Identifier {
		// Reading never yields null, because a null value written earlier comes back as
		// Identifier("NO_ID").
		return Identifier(parcel.readString() ?: "NO_ID")
	}
}
