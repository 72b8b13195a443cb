/*
 * Converts RideHistory.Rental.Switch to and from a JSON object with the keys "switched_at" and
 * "switched_from", and hands each value to Moshi's Date or String adapter. While reading, a
 * bitmask records which keys appeared. If both appeared, the two-argument constructor is called
 * directly. Otherwise a reflective constructor that takes the mask lets the class apply its own
 * default values for the missing fields, and that constructor is looked up once and cached.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class RideHistory_Rental_SwitchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideHistory.Rental.Switch>() {
    /**
     * Option indexes 0 and 1 must match the branches in fromJson, so keep this order in step with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("switched_at", "switched_from")

    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "atTime")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "fromVehicle")

    /**
     * Volatile so that other threads see the cached constructor; if two threads race, it is just
     * looked up twice.
     */
    @Volatile
    private var constructorRef: Constructor<RideHistory.Rental.Switch>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RideHistory.Rental.Switch").append(')')
    }

    override fun fromJson(reader: JsonReader): RideHistory.Rental.Switch {
        reader.beginObject()
        var atTime: Date? = null
        var fromVehicle: String? = null
        // Starts with all bits set, and clearing bit 0 or bit 1 marks that key as present. For
        // example, reading only "switched_at" leaves -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    atTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    fromVehicle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were seen. A key whose
        // value is JSON null still counts as seen.
        if (mask0 == 0xfffffffc.toInt()) {
            return RideHistory.Rental.Switch(
                atTime,
                fromVehicle,
            )
        } else {
            val localConstructor: Constructor<RideHistory.Rental.Switch> = this.constructorRef ?:
                RideHistory.Rental.Switch::class.java.getDeclaredConstructor(
                    Date::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which arguments take defaults, and the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                atTime,
                fromVehicle,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RideHistory.Rental.Switch?) {
        // A null value is rejected here, so writing nulls needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are named on every write, even when the property is null.
        writer.name("switched_at")
        nullableDateAdapter.toJson(writer, value.atTime)
        writer.name("switched_from")
        nullableStringAdapter.toJson(writer, value.fromVehicle)
        writer.endObject()
    }
}
