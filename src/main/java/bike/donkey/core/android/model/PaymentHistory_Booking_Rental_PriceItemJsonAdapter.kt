/*
 * Reads and writes PaymentHistory.Booking.Rental.PriceItem as JSON with keys type, name, minutes
 * and amount. All four fields have defaults, so fromJson clears one mask bit per key it reads. A
 * fully populated object goes through the normal constructor, and a partial one goes through a
 * cached reflective constructor that receives the mask. toJson always writes all four keys.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class PaymentHistory_Booking_Rental_PriceItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentHistory.Booking.Rental.PriceItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "minutes", "amount")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "typeEntry")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "minutes")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<PaymentHistory.Booking.Rental.PriceItem>? = null

    override fun fromJson(reader: JsonReader): PaymentHistory.Booking.Rental.PriceItem {
        var typeEntry: String? = null
        var name: String? = null
        // 0L, not null, so the reflective call can pass it to a primitive long parameter when
        // minutes is absent; the set bit 2 makes the constructor ignore it.
        var minutes: Long? = 0L
        var amount: BigDecimal? = null
        // One bit per defaulted constructor parameter, cleared once the value has been read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    typeEntry = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // An explicit JSON null here throws instead of falling back to the default;
                    // only a missing key leads to the default value.
                    minutes = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutes", "minutes", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffff0 only when bits 0 to 3 are all cleared. Example: an item without name
        // ends with mask 0xfffffff2, so name gets its declared default through the reflective
        // branch.
        if (mask == 0xfffffff0.toInt()) {
            return PaymentHistory.Booking.Rental.PriceItem(
                typeEntry = typeEntry,
                name = name,
                minutes = minutes as Long,
                amount = amount as BigDecimal,
            )
        } else {
            // Some defaulted values are missing: use the synthetic default-arguments constructor
            val localConstructor = constructorRef
            val they: Constructor<PaymentHistory.Booking.Rental.PriceItem>
            // The parameter list must mirror the class's constructor: the four fields in
            // declaration order, then the int mask and the marker type, or getDeclaredConstructor
            // throws NoSuchMethodException.
            if (localConstructor == null) {
                they =
                    PaymentHistory.Booking.Rental.PriceItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        java.lang.Long.TYPE,
                        BigDecimal::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = they
            } else {
                they = localConstructor
            }

            // amount may be null here; that only happens when bit 3 is still set, which tells the
            // constructor to substitute its default.
            val result =  (
                they.newInstance(
                    typeEntry,
                    name,
                    minutes,
                    amount,
                    mask,
                    null,
                )
            )
            return result
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PaymentHistory.Booking.Rental.PriceItem?,
    ) {
        // The adapter does not accept null values itself; callers that may hold null wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.typeEntry)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("minutes")
        longAdapter.toJson(writer, value_.minutes)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(61) { append("GeneratedJsonAdapter(").append("PaymentHistory.Booking.Rental.PriceItem").append(')') }
}
