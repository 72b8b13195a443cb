/*
 * Reads and writes SepaSource as a JSON object with Moshi, and both keys are required. fromJson
 * collects the two strings in any order and skips unknown keys. Only after the closing brace does
 * it check that each key was seen. toJson writes both keys from a non-null value.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SepaSourceJsonAdapter(moshi: Moshi) : JsonAdapter<SepaSource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_secret", "redirect_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientSecret")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SepaSource").append(')') }

  override fun fromJson(reader: JsonReader): SepaSource {
    var clientSecret: String? = null
    var redirectUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null value fails here. If a key is repeated, the last value is
        // kept.
        0 -> clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret",
            "client_secret", reader)
        1 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl",
            "redirect_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object fails here with missingProperty; clientSecret is checked
    // first.
    return SepaSource(
        clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret",
            reader),
        redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirect_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SepaSource?) {
    // Null input is rejected, so nullable use requires wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_secret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.name("redirect_url")
    stringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }
}
