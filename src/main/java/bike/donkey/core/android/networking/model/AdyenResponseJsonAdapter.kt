/*
 * Maps AdyenResponse to and from a JSON object in which only resultCode must be present and
 * non-null, while action and merchantReference may be absent or null. Values are read in any key
 * order into locals, unknown keys are skipped, and the object is built after the closing brace.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.json.JSONObject

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "REDUNDANT_LABEL_WARNING",
  "UNUSED_EXPRESSION",
  "LocalVariableName",
)
@OptIn(ExperimentalStdlibApi::class)
public class AdyenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdyenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resultCode", "action",
      "merchantReference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultCode")

  /**
   * The Moshi instance must be able to supply an adapter for JSONObject. The lookup runs when this
   * adapter is constructed, so a missing one fails there rather than on the first read.
   */
  private val nullableJSONObjectAdapter: JsonAdapter<JSONObject?> = moshi.adapter(JSONObject::class.java,
      emptySet(), "action")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reference")

  public override fun toString(): String =
      buildString(35) { append("GeneratedJsonAdapter(").append("AdyenResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AdyenResponse {
    var resultCode: String? = null
    var action: JSONObject? = null
    var reference: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "resultCode", reader)
        1 -> action = nullableJSONObjectAdapter.fromJson(reader)
        // The JSON key merchantReference is stored in the reference property.
        2 -> reference = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdyenResponse(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "resultCode", reader),
        action = action,
        reference = reference
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AdyenResponse?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("resultCode")
    stringAdapter.toJson(writer, value_.resultCode)
    writer.name("action")
    nullableJSONObjectAdapter.toJson(writer, value_.action)
    writer.name("merchantReference")
    nullableStringAdapter.toJson(writer, value_.reference)
    writer.endObject()
  }
}
