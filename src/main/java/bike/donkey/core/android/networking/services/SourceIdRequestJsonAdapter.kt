/*
 * Reads and writes SourceIdRequest as a JSON object with a single stripe_source_id string key.
 * fromJson matches names against the prebuilt options, skips unknown keys, and fails when the key
 * is absent or holds null; toJson rejects a null request unless the adapter is wrapped in
 * nullSafe.
 */
package bike.donkey.core.android.networking.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SourceIdRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SourceIdRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stripe_source_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sourceId")

  override fun fromJson(reader: JsonReader): SourceIdRequest {
    var sourceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for stripe_source_id and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
          sourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
              "stripe_source_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appears more than once the last value wins; if it never appears, missingProperty
    // throws.
    return SourceIdRequest(
        sourceId = sourceId ?: throw Util.missingProperty("sourceId", "stripe_source_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SourceIdRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stripe_source_id")
    stringAdapter.toJson(writer, value_.sourceId)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SourceIdRequest").append(')')
  }
}
