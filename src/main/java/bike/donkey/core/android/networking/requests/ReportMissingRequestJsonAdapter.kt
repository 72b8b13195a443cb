/*
 * Reads and writes ReportMissingRequest as a one-key JSON object, handing the nested value to the
 * Instance adapter that Moshi supplies in the constructor. fromJson walks the names, keeps the
 * last missing_report seen, skips unknown keys and checks for absence only after endObject; toJson
 * always writes the single key.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ReportMissingRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReportMissingRequest>() {
  /**
   * The 42 is a capacity hint equal to the result's length: 21 characters of prefix, 20 for the
   * class name and 1 for the closing paren.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReportMissingRequest").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("missing_report")

  private val instanceAdapter: JsonAdapter<ReportMissingRequest.Instance> =
      moshi.adapter(ReportMissingRequest.Instance::class.java, emptySet(), "missingReport")

  public override fun fromJson(reader: JsonReader): ReportMissingRequest {
    var missingReport: ReportMissingRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, here only 0, or -1 for any other key; an
      // explicit JSON null for missing_report is rejected rather than stored.
      when (reader.selectName(options)) {
        0 -> missingReport = instanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missingReport",
            "missing_report", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReportMissingRequest(
        missingReport = missingReport ?: throw Util.missingProperty("missingReport", "missing_report",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReportMissingRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("missing_report")
    instanceAdapter.toJson(writer, value.missingReport)
    writer.endObject()
  }
}
