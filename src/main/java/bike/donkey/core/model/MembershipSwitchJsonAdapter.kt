/*
 * Reads and writes MembershipSwitch for Moshi as a JSON object with one switch_type field.
 * fromJson records in a bit mask which fields appeared and then picks either the plain constructor
 * or the one Kotlin declares for default arguments. toJson writes the switch_type name for every
 * non-null value.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MembershipSwitchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MembershipSwitch>() {
    private val options: JsonReader.Options = JsonReader.Options.of("switch_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "switchType")

    @Volatile
    private var constructorRef: Constructor<MembershipSwitch>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("MembershipSwitch").append(')')
        }

    override fun fromJson(reader: JsonReader): MembershipSwitch? {
        var switchType: String? = null
        // With every bit set, every parameter still needs its default; reading switch_type clears
        // bit 0, giving -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    switchType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means switch_type was present, so the ordinary constructor suffices; otherwise the
        // default-arguments constructor, looked up once by reflection and cached in
        // constructorRef, fills in the default.
        if (mask0 == -2) {
            return MembershipSwitch(switchType = switchType)
        }
        val localConstructor = constructorRef ?:
        MembershipSwitch::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { constructorRef = it
        }
        return localConstructor.newInstance(switchType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MembershipSwitch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("switch_type")
        nullableStringAdapter.toJson(writer, value_.switchType)
        writer.endObject()
    }
}
