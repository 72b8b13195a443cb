/*
 * Writes an Identifier to a Parcel as its string value and reads it back.
 */
package bike.donkey.model

import android.os.Parcel


import kotlinx.android.parcel.Parceler

object IdentifierParceler : Parceler<Identifier?> {
    /**
     * A null string, which is also what a null Identifier writes, reads back as value "-1".
     */
    override fun create(parcel: Parcel) = Identifier(parcel.readString() ?: "-1")

    override fun Identifier?.write(parcel: Parcel, flags: Int) = parcel.writeString(this?.value)
}
