/*
 * Reads an Identifier from either a JSON number or a string. A number n becomes "hub_n", so 42
 * becomes "hub_42", while a string is used as is. Writing emits the stored value as a string.
 */
package bike.donkey.core.android.networking.serializers

import bike.donkey.model.Identifier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class IdentifierAdapter : JsonAdapter<Identifier>() {
    override fun fromJson(reader: JsonReader): Identifier? {
        return when (reader.peek()) {
            JsonReader.Token.NUMBER -> Identifier("hub_${reader.nextInt()}")
            else -> Identifier(reader.nextString())
        }
    }

    override fun toJson(writer: JsonWriter, value: Identifier?) {
        writer.value(value?.value)
    }
}
