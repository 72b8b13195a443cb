/*
 * Maps TicketClosingRequest.Instance to a JSON object with a single required string key,
 * "pertinence". Reading skips unknown keys, rejects null and requires the key to be present.
 * Writing always emits that key.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TicketClosingRequest_InstanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketClosingRequest.Instance>() {
  /**
   * Only index 0 is defined; every other key yields -1 and is skipped along with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pertinence")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pertinence")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TicketClosingRequest.Instance").append(')') }

  public override fun fromJson(reader: JsonReader): TicketClosingRequest.Instance {
    var pertinence: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here; if the key repeats, the last string wins.
        0 -> pertinence = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pertinence", "pertinence", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check happens only after endObject, so a malformed object fails in the
    // reader before this point.
    return TicketClosingRequest.Instance(
        pertinence = pertinence ?: throw Util.missingProperty("pertinence", "pertinence", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TicketClosingRequest.Instance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pertinence")
    stringAdapter.toJson(writer, value_.pertinence)
    writer.endObject()
  }
}
