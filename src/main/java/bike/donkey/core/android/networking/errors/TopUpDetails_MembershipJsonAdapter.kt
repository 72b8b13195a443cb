/*
 * Maps a JSON object with one required key, total, to TopUpDetails.Membership and back, reading it
 * as a BigDecimal. An explicit null value throws as soon as it is read, while an absent key throws
 * only after the object ends. Other keys are skipped. toJson writes the single total field and
 * rejects a null value.
 */
package bike.donkey.core.android.networking.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("DEPRECATION")
class TopUpDetails_MembershipJsonAdapter(moshi: Moshi) : JsonAdapter<TopUpDetails.Membership>() {

    private val options = JsonReader.Options.of(
        "total"
    )

    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(
        BigDecimal::class.java,
        emptySet(),
        "total"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"TopUpDetails.Membership"})"

    override fun fromJson(reader: JsonReader): TopUpDetails.Membership {
        reader.beginObject()
        var total: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Throwing here rather than at the end separates a JSON null from a missing
                    // key in the error message.
                    total = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "total",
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
        return TopUpDetails.Membership(
            total ?: throw Util.missingProperty("total", "total", reader) 
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopUpDetails.Membership?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        bigDecimalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
