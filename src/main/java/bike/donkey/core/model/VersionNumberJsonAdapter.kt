/*
 * Reads and writes VersionNumber as a JSON object holding the single required key
 * latest_android_version. Unknown keys are skipped. A missing key or an explicit null throws, so
 * every decoded VersionNumber has a non-null string. toJson rejects a null value.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class VersionNumberJsonAdapter(moshi: Moshi) : JsonAdapter<VersionNumber>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latest_android_version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "formatted")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VersionNumber").append(')')
  }

  override fun fromJson(reader: JsonReader): VersionNumber {
    var formatted: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails at once with the property and key names. If the key repeats,
          // the last value wins.
          formatted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatted", "latest_android_version", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached without the key, formatted is still null and decoding fails as a missing property.
    return VersionNumber(
        formatted = formatted ?: throw Util.missingProperty("formatted",
            "latest_android_version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VersionNumber?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latest_android_version")
    stringAdapter.toJson(writer, value_.formatted)
    writer.endObject()
  }
}
