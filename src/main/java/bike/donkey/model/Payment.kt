/*
 * Holds one saved payment method read from JSON with Gson and sent between Android components
 * through a Parcel. The raw type string stays private and is turned into a PaymentType only when
 * the type property is first read. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, or the values land in the wrong properties.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Payment(
        @SerializedName("id")
        val id: Int = -1,

        @SerializedName("payment_method_brand")
        val brand: String? = null,

        @SerializedName("payment_method_type")
        private val typeEntry: String? = null,

        @SerializedName("display_info")
        val info: String? = null,

        @SerializedName("provider_payment_method_id")
        val provider: String? = null,

        @SerializedName("restricted_to_currencies")
        val restrictedToCurrencies: List<String>? = null,

        @SerializedName("selected_as_default_at")
        val selectedAsDefaultAt: String? = null,

        ) : Parcelable {

    /**
     * Computed on first access; a null or unknown entry falls back to PaymentType.DEFAULT, so
     * "bank" gives CARD.
     */
    val type: PaymentType by lazy { PaymentType.fromEntry(typeEntry) }

    override fun describeContents() = 0

    /**
     * Field order here must match the argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(brand)
        dest.writeString(typeEntry)
        dest.writeString(info)
        dest.writeString(provider)
        // A null list is written as a marker that createStringArrayList reads back as null.
        dest.writeStringList(restrictedToCurrencies)
        dest.writeString(selectedAsDefaultAt)
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.createStringArrayList(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }

}
