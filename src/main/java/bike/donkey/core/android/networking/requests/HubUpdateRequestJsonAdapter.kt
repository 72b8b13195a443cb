/*
 * Converts HubUpdateRequest to and from a JSON object with a single name, hub. The nested hub
 * object is handed to the adapter that Moshi supplies for HubUpdateRequest.Instance, so this class
 * only checks the outer object and rejects a hub that is null or missing.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class HubUpdateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<HubUpdateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hub")

  private val instanceAdapter: JsonAdapter<HubUpdateRequest.Instance> =
      moshi.adapter(HubUpdateRequest.Instance::class.java, emptySet(), "hub")

  /**
   * 38 is the exact length of the text: 21 for the prefix, 16 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("HubUpdateRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): HubUpdateRequest {
    var hub: HubUpdateRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the last hub read wins; an explicit null fails at once.
        0 -> hub = instanceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hub", "hub", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No bitmask is needed here because the constructor call passes every parameter explicitly.
    return HubUpdateRequest(
        hub = hub ?: throw Util.missingProperty("hub", "hub", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HubUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hub")
    instanceAdapter.toJson(writer, value_.hub)
    writer.endObject()
  }
}
