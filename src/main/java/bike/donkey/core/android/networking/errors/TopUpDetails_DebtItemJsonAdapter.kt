/*
 * Maps a JSON object to TopUpDetails.DebtItem and back, storing the JSON key "model" in the
 * property reason. Reading accepts keys in any order and skips unknown keys. It throws if "model"
 * is null or missing. Writing emits only "model".
 */
package bike.donkey.core.android.networking.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class TopUpDetails_DebtItemJsonAdapter(moshi: Moshi) : JsonAdapter<TopUpDetails.DebtItem>() {

    private val options = JsonReader.Options.of(
        "model"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "reason"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"TopUpDetails.DebtItem"})"

    override fun fromJson(reader: JsonReader): TopUpDetails.DebtItem {
        reader.beginObject()
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with an error that names both the
                    // property and the JSON key.
                    reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reason",
                        "model",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after the whole object has been consumed, so a missing "model" key is reported
        // only at the end.
        reason ?: throw Util.missingProperty("reason", "model", reader)
        return TopUpDetails.DebtItem(
            reason 
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopUpDetails.DebtItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
