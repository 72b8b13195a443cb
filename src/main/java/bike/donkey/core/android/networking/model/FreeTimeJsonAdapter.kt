/*
 * Converts FreeTime objects to and from JSON objects with snake_case keys through Moshi. fromJson
 * matches each key to its options index, parses it with a shared delegate adapter and clears that
 * index's bit in a mask. With all six keys seen it calls the FreeTime constructor directly.
 * Otherwise the mask goes to the Kotlin defaults constructor, which is looked up once by
 * reflection and kept in constructorRef, so absent keys take FreeTime's declared defaults.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FreeTimeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FreeTime>() {
    /**
     * selectName returns a name's position in this list, so the when branches and mask bits in
     * fromJson follow this order; reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "source_id",
        "source_name",
        "source_type",
        "minutes",
        "code",
        "max_vehicles"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "sourceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sourceName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "minutes")

    @Volatile
    private var constructorRef: Constructor<FreeTime>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FreeTime").append(')')
    }

    override fun fromJson(reader: JsonReader): FreeTime {
        var localConstructorRef = constructorRef
        // These starting values reach FreeTime only when their key is absent, and then the set
        // mask bit makes the constructor use the declared default instead.
        var sourceId: Int? = 0
        var sourceName: String? = null
        var sourceType: String? = null
        var minutes: Long? = 0L
        var code: String? = null
        var maxVehicles: Int? = 0
        // Bit n stays set until the key at options index n is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this non-null field throws, while an absent key just leaves
                    // its bit set; a repeated key overwrites the earlier value.
                    sourceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId", "source_id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    sourceName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    sourceType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    minutes = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutes", "minutes", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    maxVehicles = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxVehicles", "max_vehicles", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // All six fields were present, so no defaults are needed
        if (mask0 == -64) {
            return FreeTime(
                sourceId = sourceId!!,
                sourceName = sourceName,
                sourceTypeValue = sourceType,
                minutes = minutes!!,
                code = code,
                maxVehicles = maxVehicles!!,
            )
        }
        localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            // The lookup lists the six field types, then the Int mask and the marker type, in
            // FreeTime's parameter order; if FreeTime's signature changes, this lookup fails.
            localConstructorRef = FreeTime::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)!!
            this.constructorRef = localConstructorRef
        }
        val result = localConstructorRef.newInstance(
            sourceId,
            sourceName,
            sourceType,
            minutes,
            code,
            maxVehicles,
            mask0,
            null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: FreeTime?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written every time; null strings are kept as JSON null or dropped,
        // depending on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("source_id")
        intAdapter.toJson(writer, value.sourceId)
        writer.name("source_name")
        nullableStringAdapter.toJson(writer, value.sourceName)
        writer.name("source_type")
        nullableStringAdapter.toJson(writer, value.sourceTypeValue)
        writer.name("minutes")
        longAdapter.toJson(writer, value.minutes)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("max_vehicles")
        intAdapter.toJson(writer, value.maxVehicles)
        writer.endObject()
    }
}
