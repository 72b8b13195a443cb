/*
 * Carries a discount code with an optional percentage and optional free minutes between Android
 * components as a Parcelable, and Gson can fill it from JSON. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: id, code, then each
 * nullable number behind a presence flag.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscountCode constructor(
    @SerializedName("id") private var id: Int = -1,
    @SerializedName("code") private var code: String? = null,
    @SerializedName("percentage") private var percentage: Int? = null,
    @SerializedName("free_minutes") private var freeMinutes: Long? = null,
) : Parcelable {

    fun getCode() = code
    fun getFreeMinutes() = freeMinutes
    fun getId() = id
    fun getPercentage() = percentage

    fun setCode(code: String?) {
        this.code = code
    }

    fun setFreeMinutes(freeMinutes: Long?) {
        this.freeMinutes = freeMinutes
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun setPercentage(percentage: Int?) {
        this.percentage = percentage
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        // A null is written as the flag 0 alone, a value as flag 1 and then the value, so a
        // percentage of 25 becomes the ints 1, 25.
        if (percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(percentage!!)
        }
        if (freeMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(freeMinutes!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<DiscountCode> {
        /**
         * Arguments are evaluated left to right, so each flag is read before its value, and a 0
         * flag yields null without reading a value.
         */
        override fun createFromParcel(parcel: Parcel) = DiscountCode(
            parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int): Array<DiscountCode?> {
            return arrayOfNulls(size)
        }
    }
}
