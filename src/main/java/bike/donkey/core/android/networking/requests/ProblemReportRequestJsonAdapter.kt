/*
 * Converts ProblemReportRequest to and from a JSON object whose only known key is
 * "problem_report". The nested Instance is read and written by the adapter that Moshi supplies for
 * that type. This adapter handles only the wrapper: it skips other keys and requires
 * problem_report to be present and non-null.
 */
package bike.donkey.core.android.networking.requests

import bike.donkey.core.android.networking.requests.ProblemReportRequest.Instance
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * GENERATED CLASS - DO NOT MODIFY
 * @see [ProblemReportRequest]
 */
class ProblemReportRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProblemReportRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("problem_report")

  /**
   * Looked up once, when this adapter is constructed, and reused for every read and write.
   */
  private val instanceAdapter: JsonAdapter<Instance> = moshi.adapter<Instance>(
      Instance::class.java, emptySet(), "problemReport")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProblemReportRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ProblemReportRequest {
    var problemReport: Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error helpers take the Kotlin property name and then the JSON key; a JSON null value
        // throws here.
        0 -> problemReport = instanceAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("problemReport", "problem_report", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without problem_report, such as {}, throws missingProperty after endObject.
    return ProblemReportRequest(
        problemReport = problemReport ?: throw Util.missingProperty("problemReport", "problem_report", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProblemReportRequest?) {
    // A null value throws; callers who need null output wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("problem_report")
    instanceAdapter.toJson(writer, value.problemReport)
    writer.endObject()
  }
}
