/*
 * Reads and writes a VehicleHub as a JSON object with a required "hub" object and an optional
 * "vehicles" array, handing each part to a delegate adapter obtained from the Moshi instance at
 * construction.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VehicleHubJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleHub>() {
  /**
   * Index 0 ("hub") and index 1 ("vehicles") are the branch numbers matched in fromJson, so
   * reordering this list requires reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hub", "vehicles")

  private val hubSpotAdapter: JsonAdapter<HubSpot> = moshi.adapter(HubSpot::class.java, emptySet(),
      "hubSpot")

  /**
   * Built from a parameterized List<Vehicle> type, so each array element is decoded by whatever
   * adapter the Moshi instance holds for Vehicle.
   */
  private val nullableListOfVehicleAdapter: JsonAdapter<List<Vehicle>?> =
      moshi.adapter<List<Vehicle>?>(Types.newParameterizedType(List::class.java, Vehicle::class.java),
      emptySet(), "vehicles")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("VehicleHub").append(')') }

  override fun fromJson(reader: JsonReader): VehicleHub {
    var hubSpot: HubSpot? = null
    var vehicles: List<Vehicle>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "hub" fails here, while an absent "hub" fails later at the
        // constructor call with a missing-property error.
        0 -> hubSpot = hubSpotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hubSpot", "hub",
            reader)
        1 -> vehicles = nullableListOfVehicleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleHub(
        hubSpot = hubSpot ?: throw Util.missingProperty("hubSpot", "hub", reader),
        vehicles = vehicles
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleHub?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hub")
    hubSpotAdapter.toJson(writer, value_.hubSpot)
    writer.name("vehicles")
    nullableListOfVehicleAdapter.toJson(writer, value_.vehicles)
    writer.endObject()
  }
}
