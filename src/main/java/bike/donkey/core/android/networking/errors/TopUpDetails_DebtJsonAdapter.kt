/*
 * Maps a JSON object to TopUpDetails.Debt and back. The key total_due_dec_str is read as a
 * BigDecimal into total, and the key items is read as a List of DebtItem. The list adapter is
 * built from a parameterized List type, so Moshi decodes each element with whatever adapter it has
 * for DebtItem. Both keys are required and must not be null, and unknown keys are skipped. toJson
 * writes total under the total_due_dec_str name, so a round trip keeps the same key.
 */
package bike.donkey.core.android.networking.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("DEPRECATION")
class TopUpDetails_DebtJsonAdapter(moshi: Moshi) : JsonAdapter<TopUpDetails.Debt>() {

    private val options = JsonReader.Options.of(
        "total_due_dec_str",
        "items"
    )

    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(
        BigDecimal::class.java,
        emptySet(),
        "total"
    )

    /**
     * Types.newParameterizedType keeps the element type DebtItem, which a raw List class would
     * lose.
     */
    private val listOfDebtItemAdapter = moshi.adapter<List<TopUpDetails.DebtItem>>(
        Types.newParameterizedType(List::class.java, TopUpDetails.DebtItem::class.java),
        emptySet(),
        "items"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"TopUpDetails.Debt"})"

    override fun fromJson(reader: JsonReader): TopUpDetails.Debt {
        reader.beginObject()
        var total: BigDecimal? = null
        var items: List<TopUpDetails.DebtItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "total_due_dec_str",
                        reader
                    )
                }
                1 -> {
                    // An empty array is accepted and gives an empty list; only an explicit null
                    // throws here.
                    items = listOfDebtItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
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
        // The missing checks run in argument order, so if both keys are absent the error reports
        // total.
        return TopUpDetails.Debt(
            total ?: throw Util.missingProperty("total", "total_due_dec_str", reader),
            items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * A null value throws; callers that may pass null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TopUpDetails.Debt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_due_dec_str")
        bigDecimalAdapter.toJson(writer, value_.total)
        writer.name("items")
        listOfDebtItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
