/*
 * Maps a List<Price> to and from a JSON object whose keys are periods and whose values are costs.
 * For example, {"day": "2.50"} gives one Price("day", "2.50"). Entries keep their JSON order, and
 * the result is returned as an immutable list.
 */
package bike.donkey.core.android.networking.serializers

import bike.donkey.core.android.model.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okhttp3.internal.toImmutableList

class PriceListAdapter : JsonAdapter<List<Price>>() {
    override fun fromJson(reader: JsonReader) = mutableListOf<Price>()
            .apply {
                reader.beginObject()
                while (reader.hasNext()) {
                    // Lets the name be read as a string value.
                    reader.promoteNameToValue()
                    val period = reader.nextString()
                    // Costs are read with nextString, so a numeric cost such as 2.5 is accepted
                    // too.
                    val cost = reader.nextString()
                    add(Price(period, cost))
                }
                reader.endObject()
            }
            .toImmutableList()

    override fun toJson(writer: JsonWriter, value: List<Price>?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        for (price in value) {
            writer.name(price.period)
            // Costs are written as plain strings, which the reading side takes back through
            // nextString.
            writer.value(price.cost.toPlainString())
        }
        writer.endObject()
    }
}
