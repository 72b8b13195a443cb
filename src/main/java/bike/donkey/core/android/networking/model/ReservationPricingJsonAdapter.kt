/*
 * Converts between a JSON object and ReservationPricing using the keys reservation_fee and
 * reservation_time_minutes. Reading records which keys appeared in a two-bit mask. When both
 * appeared, the data class constructor is called directly. Otherwise a cached reflective defaults
 * constructor fills the missing one with null, its declared default. Writing passes both keys to
 * the writer.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "RemoveRedundantBackticks")
@OptIn(ExperimentalStdlibApi::class)
internal class ReservationPricingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReservationPricing>() {
    /**
     * Index 0 and 1 here match the when branches and the mask bits 0x1 and 0x2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reservation_fee",
        "reservation_time_minutes",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "feeValue")

    /**
     * Uses the boxed Long type, so a JSON null is accepted and stored as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

    @Volatile
    private var constructorRef: Constructor<ReservationPricing>? = null

    /**
     * 40 is the length of GeneratedJsonAdapter(ReservationPricing): 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReservationPricing").append(')')
    }

    override fun fromJson(reader: JsonReader): ReservationPricing {
        var feeValue: String? = null
        var duration: Long? = null
        // Both bits start set and are cleared as their keys are read, even when the value is null,
        // so an explicit null overrides the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    feeValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both low bits were cleared. An input holding only reservation_fee
        // leaves the mask at 0xFFFFFFFE, so the reflective branch runs and duration gets its
        // default null.
        if (mask == 0xFFFFFFFC.toInt()) {
            // Every property was present, so the primary constructor can be used directly
            return ReservationPricing(
                feeValue = feeValue,
                duration = duration,
            )
        } else {
            // Reflective instantiation over a masked constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReservationPricing> = this.constructorRef ?:
                    ReservationPricing::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace, and the last
            // null fills the marker parameter.
            return localConstructor.newInstance(
                feeValue,
                duration,
                mask,
                null
            )
        }
    }

    /**
     * Both names are always written, and the writer's serializeNulls setting decides whether a
     * null value appears or is dropped with its name.
     */
    override fun toJson(writer: JsonWriter, value_: ReservationPricing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservation_fee")
        nullableStringAdapter.toJson(writer, value_.feeValue)
        writer.name("reservation_time_minutes")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
