/*
 * Converts ConsentConfig to and from a JSON object with five keys, using one adapter per value
 * type. fromJson walks the keys in any order and skips unknown ones. Each recognized key clears a
 * bit in mask2. If all five keys were present, the primary constructor is called. Otherwise it
 * calls the reflective synthetic constructor, whose mask argument makes Kotlin apply the class
 * defaults for missing fields. toJson always writes every key in a fixed order.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsentConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentConfig>() {
    /**
     * Indices 0 to 4 follow this order and must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "show",
            "version",
            "partner_name",
            "terms_and_conditions",
            "privacy_policy",
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "show")
    /**
     * javaObjectType requests the boxed Integer adapter, which can return null for a JSON null
     * version.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")
    /**
     * Shared by partnerName, tnc and privacyPolicy.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "partnerName")

    @Volatile
    private var constructorRef: Constructor<ConsentConfig>? = null

    override fun fromJson(reader: JsonReader): ConsentConfig? {
        var show = false
        var version: Int? = null
        var partnerName: String? = null
        var tnc: String? = null
        var privacyPolicy: String? = null
        // Bits 1, 2, 4, 8 and 16 stand for show, version, partnerName, tnc and privacyPolicy, in
        // that order.
        var mask2 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val data = this.booleanAdapter.fromJson(reader)
                    // show is non-null, so an explicit JSON null fails here instead of falling
                    // back to false.
                    show = data ?: throw Util.unexpectedNull("show", "show", reader)
                    mask2 = mask2 and 1.inv()
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so it counts as present and is
                    // passed as null.
                    version = this.nullableIntAdapter.fromJson(reader)
                    mask2 = mask2 and 2.inv()
                }
                2 -> {
                    partnerName = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 4.inv()
                }
                3 -> {
                    tnc = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 8.inv()
                }
                4 -> {
                    privacyPolicy = this.nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields were present, so the primary constructor can be used directly
        if (mask2 == -32) {
            // -1 with its five low bits cleared is -32. For example, if only privacy_policy is
            // missing, mask2 is -16, so this branch is skipped.
            return ConsentConfig(show, version, partnerName, tnc, privacyPolicy)
        }
        val clazz = constructorRef
        // Both locals read the same field. On the first call both are null, and the store below
        // does not change them.
        val clazz2 = constructorRef
        if (clazz == null) {
            constructorRef =
                ConsentConfig::class.java.getDeclaredConstructor(
                    Boolean::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
        }
        // The arguments are the five fields, then mask2 as the primitive int default mask, then
        // null for the marker. When clazz2 is null, the elvis branch looks up the constructor
        // again and calls it directly.
        return clazz2?.newInstance(
            show,
            version,
            partnerName,
            tnc,
            privacyPolicy,
            mask2,
            null,
        ) ?: ConsentConfig::class.java.getDeclaredConstructor(
            Boolean::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).newInstance(show, version, partnerName, tnc, privacyPolicy, mask2, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ConsentConfig?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show")
        this.booleanAdapter.toJson(writer, value_.show)
        writer.name("version")
        this.nullableIntAdapter.toJson(writer, value_.version)
        writer.name("partner_name")
        this.nullableStringAdapter.toJson(writer, value_.partnerName)
        writer.name("terms_and_conditions")
        this.nullableStringAdapter.toJson(writer, value_.tnc)
        writer.name("privacy_policy")
        this.nullableStringAdapter.toJson(writer, value_.privacyPolicy)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ConsentConfig").append(')')
        }
}
