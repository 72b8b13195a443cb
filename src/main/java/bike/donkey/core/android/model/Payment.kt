/*
 * Holds a stored payment method that a Moshi-generated adapter reads from JSON and that Android
 * components pass to each other as a Parcelable. The raw type and subtype strings are kept as
 * received and are mapped to enums only on access: type falls back to CARD, and walletType falls
 * back to null.
 */
package bike.donkey.core.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "payment_method_brand") val brand: String? = null,
    @Json(name = "payment_method_type") val typeEntry: String? = null,
    @Json(name = "bank_payment_type") val subTypeEntry: String? = null,
    @Json(name = "display_info") val info: String? = null,
    @Json(name = "provider_payment_method_id") val provider: String? = null,
    @Json(name = "restricted_to_currencies") val restrictedToCurrencies: List<String>? = null,
    @Json(name = "selected_as_default_at") val selectedAsDefaultAt: String? = null

) : Parcelable {

    /**
     * This is worked out once per instance; null or an unknown string gives CARD, and so does a
     * differently cased one such as "PayPal", because the map lookup is case-sensitive.
     */
    val type: Type by lazy { Type.fromEntry(this.typeEntry) }

    /**
     * This is worked out again on each access and compares ignoring case, so "iDEAL" gives IDEAL,
     * while an unknown or null subtype gives null.
     */
    val walletType: WalletType? get() = WalletType.fromEntry(subTypeEntry)

    override fun describeContents(): Int = 0

    /**
     * The fields are written in constructor order, and createFromParcel must read them back in
     * exactly this order; a null currency list written here comes back as null from
     * createStringArrayList.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(brand)
        dest.writeString(typeEntry)
        dest.writeString(subTypeEntry)
        dest.writeString(info)
        dest.writeString(provider)
        dest.writeStringList(restrictedToCurrencies)
        dest.writeString(selectedAsDefaultAt)
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel) =
                Payment(
                        id = parcel.readInt(),
                        brand = parcel.readString(),
                        typeEntry = parcel.readString(),
                        subTypeEntry = parcel.readString(),
                        info = parcel.readString(),
                        provider = parcel.readString(),
                        restrictedToCurrencies = parcel.createStringArrayList(),
                        selectedAsDefaultAt = parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Payment>(size)
    }

    enum class Type(val entry: String) {
        CARD("credit_card"),
        PAYPAL("paypal"),
        BPWALLET("bank_payment_wallet");

        companion object {
            val DEFAULT = CARD
            /**
             * The keys are the entry strings, so if two constants shared an entry, only the last
             * one would be kept.
             */
            private val map = enumValues<Type>().associateBy(Type::entry)
            fun fromEntry(entry: String?): Type = map[entry] ?: DEFAULT
        }
    }

    enum class WalletType(val entry: String) {
        IDEAL("ideal"),
        BANCONTACT("bancontact"),
        GIROPAY("giropay"),
        SOFORT("sofort"),
        KLARNA("klarna");

        companion object {
            fun fromEntry(entry: String?): WalletType? = enumValues<WalletType>().find {  it.entry.equals(entry, true) }
        }
    }
}
