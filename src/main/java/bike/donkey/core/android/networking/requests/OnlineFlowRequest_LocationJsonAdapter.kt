/*
 * Converts OnlineFlowRequest.Location to and from a JSON object with latitude, longitude, accuracy
 * and timestamp keys, all four required and non-null. Reading collects each field into a nullable
 * local and builds the Location only after the object closes. Writing emits the four keys in a
 * fixed order through adapters obtained once from the Moshi instance.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnlineFlowRequest_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<OnlineFlowRequest.Location>() {
  /**
   * Indexes 0 to 3 here match the when branches in fromJson, so reordering these names without the
   * branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "accuracy", "timestamp")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "accuracy")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timestamp")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OnlineFlowRequest.Location").append(')')
  }

  override fun fromJson(reader: JsonReader): OnlineFlowRequest.Location {
    var latitude: Double? = null
    var longitude: Double? = null
    var accuracy: Float? = null
    var timestamp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1 and is skipped along with its value, so extra fields are ignored.
      // A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        2 -> accuracy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy", "accuracy", reader)
        3 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null and raises a missing-property error here,
    // which is distinct from the unexpected-null error thrown above for an explicit JSON null.
    return OnlineFlowRequest.Location(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OnlineFlowRequest.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("accuracy")
    floatAdapter.toJson(writer, value_.accuracy)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
