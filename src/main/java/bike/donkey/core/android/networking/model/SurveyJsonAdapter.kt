/*
 * Reads and writes Survey as a JSON object with Moshi, passing each field to a shared string,
 * nullable-string, boolean or answer-list adapter. fromJson matches keys through the options table
 * and records in a bitmask which keys appeared. It then calls the plain constructor when all nine
 * keys appeared. Otherwise it calls a cached default-argument constructor found by reflection, so
 * missing keys take the data class defaults. toJson writes all nine keys in a fixed order.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class SurveyJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<Survey>
 * ```
 */
class SurveyJsonAdapter(moshi: Moshi) : JsonAdapter<Survey>() {
  /**
   * Each name's position here is the index that selectName returns and the when branches match on,
   * so reordering this list would route values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("survey_name", "title", "question", "answers",
      "free_text_answer_enabled", "free_text_answer_key", "free_text_answer_text",
      "free_text_answer_header", "free_text_answer_prompt")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "name")

  /**
   * Shared by all six optional string fields; a JSON null here gives null rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  private val listOfAnswerAdapter: JsonAdapter<List<Survey.Answer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Survey.Answer::class.java),
      emptySet(),
      "answers")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(),
      "isCommentAnswerEnabled")

  @Volatile
  private var constructorRef: Constructor<Survey>? = null

  override fun toString(): String {
    // 28 is the exact length of GeneratedJsonAdapter(Survey): 21 + 6 + 1 characters.
    val result = StringBuilder(28)
    result.append("GeneratedJsonAdapter(").append("Survey").append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): Survey {
    reader.beginObject()
    var name: String? = null
    var title: String? = null
    var question: String? = null
    var answers: List<Survey.Answer>? = null
    // Starts as false rather than null because the reflective constructor takes a primitive
    // boolean, which cannot receive null even when the mask selects the default.
    var isCommentAnswerEnabled: Boolean? = false
    var commentAnswerKey: String? = null
    var commentAnswerText: String? = null
    var commentAnswerDialogHeader: String? = null
    var commentAnswerDialogText: String? = null
    // Every bit starts set and each recognised key clears its own bit, so a set bit among the low
    // nine marks a missing property. A repeated key is read again and the last value wins.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for survey_name is an error even though the property has a default; only a
          // missing key gets the default.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "survey_name", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          question = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          answers = listOfAnswerAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("answers", "answers", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          isCommentAnswerEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isCommentAnswerEnabled", "free_text_answer_enabled",
                  reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          commentAnswerKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          commentAnswerText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          commentAnswerDialogHeader = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          commentAnswerDialogText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown keys are consumed and ignored so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with bits 0 through 8 cleared, so all nine keys appeared and every local holds a
    // parsed value.
    if (mask0 == -512) {
      return Survey(
          name!!,
          title,
          question,
          answers!!,
          isCommentAnswerEnabled!!,
          commentAnswerKey,
          commentAnswerText,
          commentAnswerDialogHeader,
          commentAnswerDialogText
      )
    } else {
      // Example: input with only survey_name and answers clears bits 0 and 3, giving mask -10; the
      // constructor keeps the passed name and answers and fills the other seven properties from
      // their defaults. The trailing null fills the marker parameter.
      val localConstructor: Constructor<Survey> = this.constructorRef ?:
          Survey::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, Boolean::class.javaPrimitiveType!!,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@SurveyJsonAdapter.constructorRef = it
      }
      return localConstructor.newInstance(
          name,
          title,
          question,
          answers,
          isCommentAnswerEnabled,
          commentAnswerKey,
          commentAnswerText,
          commentAnswerDialogHeader,
          commentAnswerDialogText,
          mask0,
          null
      )
    }
  }

  /**
   * A null Survey is refused rather than written; whether null optional fields appear as JSON null
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Survey?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("survey_name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("title")
      nullableStringAdapter.toJson(writer, value_.title)
      writer.name("question")
      nullableStringAdapter.toJson(writer, value_.question)
      writer.name("answers")
      listOfAnswerAdapter.toJson(writer, value_.answers)
      writer.name("free_text_answer_enabled")
      booleanAdapter.toJson(writer, value_.isCommentAnswerEnabled)
      writer.name("free_text_answer_key")
      nullableStringAdapter.toJson(writer, value_.commentAnswerKey)
      writer.name("free_text_answer_text")
      nullableStringAdapter.toJson(writer, value_.commentAnswerText)
      writer.name("free_text_answer_header")
      nullableStringAdapter.toJson(writer, value_.commentAnswerDialogHeader)
      writer.name("free_text_answer_prompt")
      nullableStringAdapter.toJson(writer, value_.commentAnswerDialogText)
      writer.endObject()
    }
}
