/*
 * Converts MembershipBalance objects to and from JSON objects with the keys vehicle_type,
 * used_rides, rides_limit, time_limit and time_left, using one Moshi adapter per field type.
 * fromJson reads keys in any order and records in a bit mask which fields it saw. When all five
 * appear, it calls the constructor directly. Otherwise it calls a defaults-aware constructor found
 * by reflection and cached in constructorRef.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipBalanceJsonAdapter (moshi: Moshi) : JsonAdapter<MembershipBalance>(){

    /**
     * The order of these keys fixes the index selectName returns, and so the branch and mask bit
     * each key maps to; reordering them breaks fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehicle_type", "used_rides",
        "rides_limit", "time_limit", "time_left")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "vehicleTypeEntry")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "usedRides")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "ridesLimit")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "timeLimit")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "timeLeft")

    override fun toString(): String = "GeneratedJsonAdapter(MembershipBalance)"

    override fun fromJson(reader: JsonReader): MembershipBalance {
        // These zeros are placeholders: when a key is absent, its mask bit stays set and the
        // constructor uses the declared default instead.
        var usedRides: Int? = 0
        var timeLimit: Long? = 0L
        reader.beginObject()

        var vehicleTypeEntry: String? = null
        var ridesLimit: Int? = null
        var timeLeft: Long? = null
        // Each bit still set marks a field that was absent and takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vehicleTypeEntry = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks vehicle_type as present, and the later keys clear bits
                    // 1 to 4 the same way; a repeated key just overwrites the earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for this non-nullable field becomes a JsonDataException that
                    // names both the property and the JSON key.
                    usedRides = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedRides",
                        "used_rides", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    ridesLimit = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    timeLimit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeLimit", "time_limit", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    timeLeft = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // When all five bits are cleared, the mask is 0xffffffe0. For example, input without
        // time_left keeps bit 4 set, giving 0xfffffff0, so the reflective branch lets the class
        // default fill timeLeft.
        return if (mask == 0xffffffe0.toInt()) {
            MembershipBalance(
                vehicleTypeEntry = vehicleTypeEntry,
                usedRides = usedRides!!,
                ridesLimit = ridesLimit,
                timeLimit = timeLimit!!,
                timeLeft = timeLeft,
            )
        } else {
            // The constructor is looked up by the five field types plus the mask Int and the
            // marker type, then cached. Concurrent first calls may each look it up, and the last
            // write wins.
            val localConstructor: Constructor<MembershipBalance> =
                this.constructorRef ?: MembershipBalance::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType,
                    Long::class.javaPrimitiveType, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                vehicleTypeEntry,
                usedRides,
                ridesLimit,
                timeLimit,
                timeLeft,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MembershipBalance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options; for a null nullable value, the writer
        // drops the key unless serializeNulls is on.
        writer.beginObject()
        writer.name("vehicle_type")
        nullableStringAdapter.toJson(writer, value_.vehicleTypeEntry)
        writer.name("used_rides")
        intAdapter.toJson(writer, value_.usedRides)
        writer.name("rides_limit")
        nullableIntAdapter.toJson(writer, value_.ridesLimit)
        writer.name("time_limit")
        longAdapter.toJson(writer, value_.timeLimit)
        writer.name("time_left")
        nullableLongAdapter.toJson(writer, value_.timeLeft)
        writer.endObject()
    }

    /**
     * The cache is volatile so that a constructor stored by one thread is visible to later calls
     * on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MembershipBalance>? = null
}
