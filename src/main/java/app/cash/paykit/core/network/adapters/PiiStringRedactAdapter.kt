/*
 * Moshi adapter for StringValue that reads strings normally but, when writing, replaces every
 * non-null value with one fixed placeholder, so the real text never reaches the output.
 */
package app.cash.paykit.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.wrapper.StringValue

internal class PiiStringRedactAdapter : JsonAdapter<StringValue?>() {

  override fun fromJson(reader: JsonReader): StringValue? {
    return when {
      reader.peek() == JsonReader.Token.NULL -> reader.nextNull()
      else -> StringValue(reader.nextString())
    }
  }

  override fun toJson(writer: JsonWriter, value: StringValue?) {
    when (value) {
      null -> writer.nullValue()
      else -> writer.value("FILTERED")
    }
  }
}
