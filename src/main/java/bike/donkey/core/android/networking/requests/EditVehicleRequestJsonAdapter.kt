/*
 * Converts EditVehicleRequest to and from a JSON object with the keys name, serial_number,
 * latitude and longitude. Reading stores each field in a nullable local and builds the request
 * only after the object closes, so the order of keys in the input does not matter. Writing emits
 * all four keys in a fixed order. Both directions share one String adapter and one Double adapter,
 * which are taken from the Moshi instance at construction.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditVehicleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditVehicleRequest>() {
  /**
   * selectName returns positions in this list, so the order here must match the 0 to 3 branches in
   * fromJson.
   */
  private val options: Options = Options.of("name", "serial_number", "latitude", "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "latitude")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("EditVehicleRequest")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): EditVehicleRequest {
    var name: String? = null
    var serialNumber: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails at once, and a repeated key overwrites
        // the earlier value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> serialNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serialNumber",
            "serial_number", reader)
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the object are only caught here, after endObject, and are reported through
    // missingProperty.
    return EditVehicleRequest(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        serialNumber = serialNumber ?: throw Util.missingProperty("serialNumber", "serial_number",
            reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EditVehicleRequest?) {
    // Only non-null values are written, so callers that need null output wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("serial_number")
    stringAdapter.toJson(writer, value_.serialNumber)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
