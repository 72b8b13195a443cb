/*
 * Converts SurveyRequest.Instance to and from a three-key JSON object, reading the key survey into
 * name. fromJson accepts keys in any order, skips unknown ones and keeps the last value of a
 * repeated key. It then requires survey and answers but lets comment be absent or null. toJson
 * writes all three keys in fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class SurveyRequest_InstanceJsonAdapter(moshi: Moshi) :
  JsonAdapter<SurveyRequest.Instance>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SurveyRequest.Instance").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("survey", "answers", "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "answers")

  /**
   * This is the same String lookup as stringAdapter, but it is used where null is allowed, so a
   * JSON null passes through instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  public override fun fromJson(reader: JsonReader): SurveyRequest.Instance {
    var name: String? = null
    var answers: List<String>? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for survey or answers fails at once with unexpectedNull; leaving the key out
        // fails later with missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "survey", reader)
        1 -> answers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
            "answers", reader)
        2 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyRequest.Instance(
        name = name ?: throw Util.missingProperty("name", "survey", reader),
        answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
        comment = comment
    )
  }

  public override fun toJson(writer: JsonWriter, value: SurveyRequest.Instance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("survey")
    stringAdapter.toJson(writer, value.name)
    writer.name("answers")
    listOfStringAdapter.toJson(writer, value.answers)
    // With a null comment, whether the key appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.endObject()
  }
}
