/*
 * A Moshi adapter that maps EKey's keys and commands to JSON names key and passkey. fromJson
 * clears one mask bit per field it reads. It uses the plain constructor only when both fields were
 * read. Otherwise it goes through the cached defaults constructor, which substitutes the
 * empty-string defaults. toJson always writes both fields.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EKeyJsonAdapter(moshi: Moshi) : JsonAdapter<EKey>() {
    /**
     * Index 0 is key and index 1 is passkey; unknown names yield -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "passkey")

    /**
     * One non-null String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "keys")

    @Volatile
    private var constructorRef: Constructor<EKey>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("EKey").append(')')
    }

    override fun fromJson(reader: JsonReader): EKey {

        var keys: String? = null
        var commands: String? = null
        // Bit 0 tracks key and bit 1 tracks passkey; reading both gives -1 with bits 0 and 1
        // cleared, which is -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected with an error naming the property and the JSON name,
                    // rather than falling back to the empty default.
                    keys = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keys", "key", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    commands = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commands", "passkey", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // {"key":"a"} leaves the mask at -2, which takes the fallback branch.
        if (mask0 == -4) {
            return EKey(
                keys = keys as String,
                commands = commands as String
            )
        } else {
            // Fall back to the synthetic constructor that fills in default values
            val localConstructor: Constructor<EKey> = this.constructorRef
                ?: EKey::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A field left null here still has its mask bit set, so the constructor replaces it
            // with its "" default.
            return localConstructor.newInstance(
                keys, commands,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EKey?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.keys)
        writer.name("passkey")
        stringAdapter.toJson(writer, value_.commands)
        writer.endObject()
    }
}
