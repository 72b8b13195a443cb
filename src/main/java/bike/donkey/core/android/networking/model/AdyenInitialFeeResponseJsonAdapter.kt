/*
 * Reads and writes AdyenInitialFeeResponse as a JSON object whose amount and currency keys both
 * hold non-null strings, with one string adapter shared by the two. fromJson collects the values
 * into nullable locals while scanning the keys, then checks after the object closes that both were
 * seen.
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
public class AdyenInitialFeeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdyenInitialFeeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AdyenInitialFeeResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AdyenInitialFeeResponse {
    var amount: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails here; if a key appears twice, the later
        // value overwrites the earlier one.
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after endObject, so the error names the absent property
    // instead of failing partway through the scan.
    return AdyenInitialFeeResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: AdyenInitialFeeResponse?) {
    // Callers that may pass null must wrap this adapter with nullSafe(), which handles null before
    // this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
