/*
 * Maps SwitchVehicleRequest.Instance to a JSON object with keys "vehicle_id" (an Int) and
 * "switch_reason" (a String). Reading fills two nullable locals while scanning keys in any order,
 * then builds the instance only if both were seen. Writing emits both keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SwitchVehicleRequest_InstanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SwitchVehicleRequest.Instance>() {
  /**
   * The order of these names fixes the selectName indices, with 0 for vehicle_id and 1 for
   * switch_reason, so it must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicle_id", "switch_reason")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vehicleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reason")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SwitchVehicleRequest.Instance").append(')') }

  public override fun fromJson(reader: JsonReader): SwitchVehicleRequest.Instance {
    var vehicleId: Int? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit JSON nulls are rejected per field, while unknown keys such as
        // {"vehicle_id":7,"extra":1,...} are skipped rather than treated as errors.
        0 -> vehicleId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vehicleId", "vehicle_id", reader)
        1 -> reason = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reason", "switch_reason", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked separately, so {"vehicle_id":7} fails naming
    // vehicleId/switch_reason's reason field as missing, not vehicleId.
    return SwitchVehicleRequest.Instance(
        vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicle_id", reader),
        reason = reason ?: throw Util.missingProperty("reason", "switch_reason", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SwitchVehicleRequest.Instance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicle_id")
    // vehicleId is a non-null Int, so the Int adapter always receives a value.
    intAdapter.toJson(writer, value_.vehicleId)
    writer.name("switch_reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
