/*
 * Reads and writes BrowserInfo as a JSON object with three string keys, each matched by its
 * position in options and decoded through one shared String adapter. fromJson fills local
 * variables and rejects explicit nulls. A bit mask records whether acceptHeader was present. If it
 * was, the constructor is called directly; if not, a reflectively found constructor fills in its
 * default. That constructor is looked up once and cached in constructorRef, and toJson always
 * writes all three keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class BrowserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrowserInfo>() {

    /**
     * Indices 0, 1 and 2 returned by selectName map to userAgent, language and acceptHeader, and
     * the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userAgent", "language", "acceptHeader")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userAgent")

    /**
     * Caches the reflective constructor lookup; the volatile write lets other threads see it, and
     * a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BrowserInfo>? = null

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("BrowserInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BrowserInfo {
        reader.beginObject()

        var userAgent: String? = null
        var language: String? = null
        var acceptHeader: String? = null

        // A cleared bit marks a defaulted parameter whose value was read.
        var mask: Int = -1
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection != -1) {
                when (selection) {
                    0 -> {
                        userAgent = stringAdapter.fromJson(reader)
                        if (userAgent == null) {
                            throw Util.unexpectedNull("userAgent", "userAgent", reader)
                        }
                    }
                    1 -> {
                        language = stringAdapter.fromJson(reader)
                        if (language == null) {
                            throw Util.unexpectedNull("language", "language", reader)
                        }
                    }
                    2 -> {
                        acceptHeader = stringAdapter.fromJson(reader)
                        if (acceptHeader == null) {
                            throw Util.unexpectedNull("acceptHeader", "acceptHeader", reader)
                        }
                        // Clears bit 2, the position of acceptHeader, so -1 becomes 0xfffffffb
                        // (-5).
                        mask = mask and 0xfffffffb.toInt()
                    }
                }
            } else {
                // Unknown keys are skipped together with their values instead of failing the read.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Equal only when acceptHeader was read, so the cast below holds; a missing userAgent or
        // language still throws missingProperty on either path.
        if (mask == 0xfffffffb.toInt()) {
            return BrowserInfo(
                userAgent = userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader),
                language = language ?: throw Util.missingProperty("language", "language", reader),
                acceptHeader = acceptHeader as String
            )
        } else {
            // Missing defaulted values go through the synthetic default-arguments constructor.
            val localConstructor: Constructor<BrowserInfo>? = this.constructorRef
            val constructor: Constructor<BrowserInfo>
            if (localConstructor == null) {
                constructor = BrowserInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // The mask with bit 2 still set tells the constructor to use the default for
            // acceptHeader, and the trailing null fills the marker parameter.
            return constructor.newInstance(
                userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader),
                language ?: throw Util.missingProperty("language", "language", reader),
                acceptHeader,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BrowserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userAgent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("acceptHeader")
        stringAdapter.toJson(writer, value_.acceptHeader)
        writer.endObject()
    }
}
