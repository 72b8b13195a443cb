/*
 * Moshi adapter that reads a JSON string into a StringValue and writes it back unchanged, with
 * JSON null mapped to null in both directions.
 */
package app.cash.paykit.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.wrapper.StringValue

internal class PiiStringClearTextAdapter : JsonAdapter<StringValue?>() {

  override fun fromJson(reader: JsonReader): StringValue? {
    return when {
      reader.peek() == JsonReader.Token.NULL -> reader.nextNull()
      else -> StringValue(reader.nextString())
    }
  }

  /**
   * The written text is exactly what StringValue.toString returns.
   */
  override fun toJson(writer: JsonWriter, value: StringValue?) {
    when (value) {
      null -> writer.nullValue()
      else -> writer.value(value.toString())
    }
  }
}
