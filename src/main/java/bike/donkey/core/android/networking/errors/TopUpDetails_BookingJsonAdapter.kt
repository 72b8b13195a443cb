/*
 * Maps a JSON object with keys insurance, day_deals, reservation and total to TopUpDetails.Booking
 * and back, reading and writing every value through one nullable BigDecimal adapter from Moshi.
 * While reading, fromJson records in a bit mask which keys appeared. If all four keys appeared, it
 * calls the constructor directly. Otherwise it uses a reflective constructor that also takes the
 * mask, and caches that constructor for later calls. toJson always writes all four names in the
 * same order.
 */
package bike.donkey.core.android.networking.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("DEPRECATION")
class TopUpDetails_BookingJsonAdapter(moshi: Moshi) : JsonAdapter<TopUpDetails.Booking>() {

    /**
     * The position of each name sets the index that selectName returns (insurance 0 through total
     * 3), so the when branches in fromJson must follow this order.
     */
    private val options = JsonReader.Options.of(
        "insurance",
        "day_deals",
        "reservation",
        "total"
    )

    private val nullableBigDecimalAdapter = moshi.adapter<BigDecimal?>(
        BigDecimal::class.java,
        emptySet(),
        "insurance"
    )

    @Volatile
    private var constructorRef: Constructor<TopUpDetails.Booking>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"TopUpDetails.Booking"})"

    override fun fromJson(reader: JsonReader): TopUpDetails.Booking {
        reader.beginObject()
        var insurance: BigDecimal? = null
        var dayDeals: BigDecimal? = null
        var reservation: BigDecimal? = null
        var total: BigDecimal? = null
        // Every bit starts set, and each key that is read clears its own bit (0x1, 0x2, 0x4, 0x8).
        // A JSON null also clears the bit. For example, if only insurance and total arrive, the
        // mask is -1 with bits 0 and 3 cleared, which is -10.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    insurance = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    dayDeals = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    reservation = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    total = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x10 is -1 with its low four bits cleared, so the direct constructor is used only when
        // every key was present, even if some values were null.
        if (mask == -0x10) {
            return TopUpDetails.Booking(
                insurance,
                dayDeals,
                reservation,
                total
            )
        } else {
            // The constructor takes the four values, the mask and a marker argument, and the set
            // bits in the mask tell it which parameters take their declared defaults. The lookup
            // result is stored in constructorRef, so reflection runs only on a call where the
            // field is still empty.
            val localConstructor: Constructor<TopUpDetails.Booking> = this.constructorRef ?: TopUpDetails.Booking::class.java.getDeclaredConstructor(BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                insurance,
                dayDeals,
                reservation,
                total,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws, so callers that may pass null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TopUpDetails.Booking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insurance")
        nullableBigDecimalAdapter.toJson(writer, value_.insurance)
        writer.name("day_deals")
        nullableBigDecimalAdapter.toJson(writer, value_.dayDeals)
        writer.name("reservation")
        nullableBigDecimalAdapter.toJson(writer, value_.reservation)
        writer.name("total")
        nullableBigDecimalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
