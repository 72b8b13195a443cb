/*
 * Converts a SwitchVehicleRequest to and from a JSON object with one key, "rental". The nested
 * value is handed to a Moshi-supplied adapter for SwitchVehicleRequest.Instance. Reading walks
 * every key, keeps the last "rental" value and skips all others. Writing always emits exactly that
 * one key.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SwitchVehicleRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SwitchVehicleRequest>() {
  /**
   * selectName returns 0 for "rental" and -1 for any other key, which falls through to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rental")

  private val instanceAdapter: JsonAdapter<SwitchVehicleRequest.Instance> =
      moshi.adapter(SwitchVehicleRequest.Instance::class.java, emptySet(), "rental")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SwitchVehicleRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SwitchVehicleRequest {
    var rental: SwitchVehicleRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once instead of leaving rental unset; a repeated "rental" key
        // overwrites the earlier value.
        0 -> rental = instanceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rental", "rental", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with rental still null means the key never appeared, so the object is rejected
    // as incomplete.
    return SwitchVehicleRequest(
        rental = rental ?: throw Util.missingProperty("rental", "rental", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SwitchVehicleRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rental")
    instanceAdapter.toJson(writer, value_.rental)
    writer.endObject()
  }
}
