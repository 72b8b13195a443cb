/*
 * Reads and writes DiscountCode JSON with Moshi, using one delegate adapter per field type.
 * Parsing matches keys by index against options and clears one bit in a mask for each field it
 * sees. If all fields were seen, it calls the plain constructor; otherwise it calls the synthetic
 * default-argument constructor so the data class fills in its own defaults. Writing always emits
 * all four keys, nulls included.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DiscountCodeJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "percentage",
        "free_minutes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "percentage")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "freeMinutes")

    /**
     * Cached default-argument constructor, looked up only when some field is missing.
     */
    @Volatile
    private var constructorRef: Constructor<DiscountCode>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DiscountCode").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscountCode {
        // Starts as all ones; bits 0 to 3 are cleared as id, code, percentage and free_minutes are
        // read.
        var constructorMarker = -1

        return reader.run {
            beginObject()
            var id: Int? = 0
            var code: String? = null
            var percentage: Int? = null
            var freeMinutes: Long? = null
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        id = intAdapter.fromJson(reader)
                        // An explicit JSON null for id is rejected because the field is a non-null
                        // Int.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader)
                        }
                        // Clears bit 0, so 0xFFFFFFFF becomes 0xFFFFFFFE once id is seen.
                        constructorMarker = constructorMarker and 1.inv()
                    }
                    1 -> {
                        code = nullableStringAdapter.fromJson(reader)
                        constructorMarker = constructorMarker and 2.inv()
                    }
                    2 -> {
                        percentage = nullableIntAdapter.fromJson(reader)
                        constructorMarker = constructorMarker and 4.inv()
                    }
                    3 -> {
                        freeMinutes = nullableLongAdapter.fromJson(reader)
                        constructorMarker = constructorMarker and 8.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            endObject()
            when (constructorMarker) {
                // Every key was seen, so only the low four bits are cleared, giving 0xFFFFFFF0,
                // and the regular constructor is used.
                0xfffffff0.toInt() -> DiscountCode(id!!, code, percentage, freeMinutes)
                else -> {
                    // The set bits tell the default constructor which arguments to replace with
                    // defaults. For example, if code and free_minutes are absent, the mask ends in
                    // 1010 (0xFFFFFFFA). The reflective lookup is kept in the volatile field, so a
                    // race can only repeat it.
                    val localConstructor: Constructor<DiscountCode> = constructorRef ?:
                    DiscountCode::class.java.getDeclaredConstructor(Int::class.java,
                        String::class.java, Int::class.javaObjectType, Long::class.javaObjectType, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                    localConstructor.newInstance(id, code, percentage, freeMinutes,
                        constructorMarker, null)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscountCode?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.run {
            beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value.id)

            writer.name("code")
            nullableStringAdapter.toJson(writer, value.code)

            writer.name("percentage")
            nullableIntAdapter.toJson(writer, value.percentage)

            writer.name("free_minutes")
            nullableLongAdapter.toJson(writer, value.freeMinutes)

            endObject()
        }
    }
}
