/*
 * Maps TicketCreationRequest.Instance to a JSON object with the keys bike_id, issue_type, message
 * and severity_level. The vehicle id goes through Moshi's Int adapter, and the other three fields
 * share one String adapter. fromJson fills four nullable locals while scanning the keys in any
 * order, then requires all four to be present. toJson always writes them in the fixed order above.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketCreationRequest_InstanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketCreationRequest.Instance>() {
  /**
   * Each name's position in this list is the branch number used in fromJson, so reordering the
   * list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bike_id", "issue_type",
      "message", "severity_level")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "vehicleId")

  /**
   * This one String adapter is shared by issueType, message and severityLevel.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "issueType")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TicketCreationRequest.Instance").append(')') }

  public override fun fromJson(reader: JsonReader): TicketCreationRequest.Instance {
    var vehicleId: Int? = null
    var issueType: String? = null
    var message: String? = null
    var severityLevel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, its last value wins. A JSON null throws here rather than leaving
        // the local unset.
        0 -> vehicleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId",
            "bike_id", reader)
        1 -> issueType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueType",
            "issue_type", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> severityLevel = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("severityLevel", "severity_level", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws a missing-property error that names both the Kotlin
    // property and the JSON key, for example vehicleId and bike_id.
    return TicketCreationRequest.Instance(
        vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "bike_id", reader),
        issueType = issueType ?: throw Util.missingProperty("issueType", "issue_type", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        severityLevel = severityLevel ?: throw Util.missingProperty("severityLevel",
            "severity_level", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TicketCreationRequest.Instance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bike_id")
    intAdapter.toJson(writer, value_.vehicleId)
    writer.name("issue_type")
    stringAdapter.toJson(writer, value_.issueType)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("severity_level")
    stringAdapter.toJson(writer, value_.severityLevel)
    writer.endObject()
  }
}
