/*
 * Maps PaymentHistory.Booking.Reservation to and from JSON objects with count and amount keys.
 * Both constructor parameters have defaults, so a two-bit mask records which keys were seen. When
 * both are present, fromJson uses the plain constructor. Otherwise it uses a lazily cached
 * reflective constructor that fills in the missing ones.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class PaymentHistory_Booking_ReservationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentHistory.Booking.Reservation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "amount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<PaymentHistory.Booking.Reservation>? = null

    override fun fromJson(reader: JsonReader): PaymentHistory.Booking.Reservation {
        // Placeholder 0 keeps the argument passable to the primitive int parameter when count is
        // missing.
        var count: Int? = 0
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
                    // A JSON null for count throws; only an absent key falls back to the default.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits 0 and 1 were cleared. Example: {"count":2} leaves mask
        // 0xfffffffd, so amount is passed as null with bit 1 set and the constructor uses its
        // default.
        if (mask == 0xfffffffc.toInt()) {
            return PaymentHistory.Booking.Reservation(
                count = count as Int,
                amount = amount as BigDecimal,
            )
        } else {
            // Some defaulted values are missing: use the synthetic default-arguments constructor
            val localConstructor = constructorRef
            val they: Constructor<PaymentHistory.Booking.Reservation>
            if (localConstructor == null) {
                // Parameters are count, amount, then the int mask and the marker, matching the
                // class's defaulting constructor.
                they =
                    PaymentHistory.Booking.Reservation::class.java.getDeclaredConstructor(
                        Integer.TYPE,
                        BigDecimal::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = they
            } else {
                they = localConstructor
            }

            val result =  (
                they.newInstance(
                    count,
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
        value_: PaymentHistory.Booking.Reservation?,
    ) {
        // Writing a null Reservation directly throws; it must go through a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(").append("PaymentHistory.Booking.Reservation").append(')') }
}
