/*
 * Reads and writes OpeningHours as a JSON object with six snake_case keys. fromJson matches each
 * key by its index in options and clears one bit of a mask per key read. It skips unknown keys. It
 * then builds the object through the primary constructor when all six keys arrived. Otherwise it
 * uses the Kotlin synthetic defaults constructor, looked up once by reflection and cached in
 * constructorRef, which fills the missing fields from the data class defaults. toJson writes all
 * six keys in a fixed order.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class OpeningHoursJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHours>() {
    /**
     * Volatile lets a constructor cached by one thread be seen by others; threads racing before
     * the cache is set may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OpeningHours>? = null

    /**
     * The order of these names fixes the indices selectName returns, which the when branches 0 to
     * 5 in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "start_day",
        "end_day",
        "start_hour",
        "start_minute",
        "end_hour",
        "end_minute"
    )

    /**
     * One String adapter serves both day keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startDayRaw"
    )

    /**
     * One primitive Int adapter serves all four hour and minute keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "startHour"
    )

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("OpeningHours").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OpeningHours {
        reader.beginObject()
        // One bit per parameter; a cleared bit means the value was read from JSON
        var mask = -1
        // These placeholders reach the defaults constructor only with their mask bit still set, in
        // which case the declared default replaces them.
        var startDayRaw: String? = null
        var endDayRaw: String? = null
        var startHour = 0
        var startMinute = 0
        var endHour = 0
        var endMinute = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startDayRaw = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDayRaw", "start_day", reader)
                    // Clearing bit value 1 marks start_day as read; a repeated key clears the same
                    // bit again and its later value wins.
                    mask = mask and 1.inv()
                }
                1 -> {
                    endDayRaw = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDayRaw", "end_day", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    startHour = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startHour", "start_hour", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    startMinute = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startMinute", "start_minute", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    endHour = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endHour", "end_hour", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    endMinute = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endMinute", "end_minute", reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    // Index -1 means a name outside options, so the name and its value are both
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every parameter was present, so the primary constructor can be used directly
        if (mask == -64) {
            // -64 is -1 with its low six bits cleared, meaning bits 1, 2, 4, 8, 0x10 and 0x20 were
            // all cleared; both strings were then assigned non-null, so the casts succeed.
            return OpeningHours(
                startDayRaw = startDayRaw as String,
                endDayRaw = endDayRaw as String,
                startHour = startHour,
                startMinute = startMinute,
                endHour = endHour,
                endMinute = endMinute
            )
        }

        // Missing parameters are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<OpeningHours> = constructorRef
            ?: OpeningHours::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: JSON holding only start_hour 8 gives mask -1 and not 4, which is -5; bits 1, 2,
        // 8, 0x10 and 0x20 stay set, so the result is MONDAY, SUNDAY, 8, 0, 17, 0. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            startDayRaw,
            endDayRaw,
            startHour,
            startMinute,
            endHour,
            endMinute,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpeningHours?) {
        if (value_ == null) {
            // The adapter is non-null; callers needing null output must use a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in the same order as options, and defaulted values are written like any
        // other, so output always carries all six keys.
        writer.name("start_day")
        stringAdapter.toJson(writer, value_.startDayRaw)
        writer.name("end_day")
        stringAdapter.toJson(writer, value_.endDayRaw)
        writer.name("start_hour")
        intAdapter.toJson(writer, value_.startHour)
        writer.name("start_minute")
        intAdapter.toJson(writer, value_.startMinute)
        writer.name("end_hour")
        intAdapter.toJson(writer, value_.endHour)
        writer.name("end_minute")
        intAdapter.toJson(writer, value_.endMinute)
        writer.endObject()
    }
}
