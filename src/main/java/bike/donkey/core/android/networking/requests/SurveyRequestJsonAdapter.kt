/*
 * Reads and writes SurveyRequest as an object holding one survey_response key, delegating the
 * nested value to the Instance adapter fetched from Moshi at construction. Unknown keys are
 * skipped and a repeated key overwrites the earlier value. fromJson throws if survey_response is
 * missing or null.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SurveyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyRequest>() {
  /**
   * 35 is the exact length of the result: 21 characters of prefix, 13 for the class name and 1 for
   * the paren.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SurveyRequest").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("survey_response")

  private val instanceAdapter: JsonAdapter<SurveyRequest.Instance> =
      moshi.adapter(SurveyRequest.Instance::class.java, emptySet(), "survey")

  public override fun fromJson(reader: JsonReader): SurveyRequest {
    var survey: SurveyRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> survey = instanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("survey",
            "survey_response", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence check runs after endObject, so the error is raised only once the whole object
    // has been consumed.
    return SurveyRequest(
        survey = survey ?: throw Util.missingProperty("survey", "survey_response", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SurveyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("survey_response")
    instanceAdapter.toJson(writer, value.survey)
    writer.endObject()
  }
}
