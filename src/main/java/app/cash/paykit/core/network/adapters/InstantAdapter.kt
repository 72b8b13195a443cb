/*
 * Moshi adapter that converts Instant values to and from their ISO-8601 text form, passing JSON
 * null through as a null Instant.
 */
package app.cash.paykit.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant

class InstantAdapter : JsonAdapter<Instant?>() {

  override fun fromJson(reader: JsonReader): Instant? {
    // Malformed text makes Instant.parse throw DateTimeParseException rather than return null.
    return when (reader.peek()) {
      JsonReader.Token.NULL -> reader.nextNull()
      else -> Instant.parse(reader.nextString())
    }
  }

  override fun toJson(writer: JsonWriter, value: Instant?) {
    when (value) {
      null -> writer.nullValue()
      else -> writer.value(value.toString())
    }
  }
}
