/*
 * Maps NewTyrePressureRequest to and from a one-key JSON object. fromJson skips unknown keys and
 * requires new_tyre_pressure. The constructor has no defaults, so it is called directly with no
 * mask or reflection.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewTyrePressureRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewTyrePressureRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "new_tyre_pressure"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType, emptySet(), "tyrePressure"
    )

    /**
     * 44 is the length of GeneratedJsonAdapter(NewTyrePressureRequest), which is 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NewTyrePressureRequest").append(')')
    }

    override fun fromJson(
        reader: JsonReader
    ): NewTyrePressureRequest? = reader.run {
        // The value is boxed and stays null until the key is read, so absence can be told apart
        // from 0.0.
        var tyrePressure: Float? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A JSON null throws unexpectedNull here, while a missing key throws
                // missingProperty below, after the whole object has been read.
                0 -> tyrePressure = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tyrePressure", "new_tyre_pressure", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        NewTyrePressureRequest(
            tyrePressure = tyrePressure ?: throw Util.missingProperty("tyrePressure",
                "new_tyre_pressure", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NewTyrePressureRequest?
    ): Unit = writer.run {
        // Writing a null request throws, and only a nullSafe() wrapper lets null through.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("new_tyre_pressure")
        floatAdapter.toJson(writer, value.tyrePressure)
        endObject()
    }
}
