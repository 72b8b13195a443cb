/*
 * Converts AdyenSessionResponse to and from JSON, requiring a non-null id while sessionData and
 * reference may be null or missing. One nullable string adapter serves both optional fields and a
 * separate non-null one serves id. fromJson fills locals in any key order and builds the object
 * once the reader leaves it.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "REDUNDANT_LABEL_WARNING",
  "UNUSED_EXPRESSION",
  "LocalVariableName",
)
@OptIn(ExperimentalStdlibApi::class)
public class AdyenSessionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdyenSessionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionData", "reference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AdyenSessionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AdyenSessionResponse {
    var id: String? = null
    var `data`: String? = null
    var reference: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id throws at once; an absent id is caught only after endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The JSON key sessionData is stored in the data property, and a JSON null here is
        // accepted as null.
        1 -> `data` = nullableStringAdapter.fromJson(reader)
        2 -> reference = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdyenSessionResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        `data` = `data`,
        reference = reference
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AdyenSessionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("sessionData")
    // Null values are passed on to the writer, and the writer's serializeNulls setting decides
    // whether the key appears in the output.
    nullableStringAdapter.toJson(writer, value_.`data`)
    writer.name("reference")
    nullableStringAdapter.toJson(writer, value_.reference)
    writer.endObject()
  }
}
