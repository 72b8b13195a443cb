/*
 * Reads and writes Survey.Answer as a JSON object with "key" and "text" entries, using the same
 * bitmask scheme as the Survey adapter. Each key that appears clears a bit. If a key is missing,
 * the cached default-argument constructor is used, so key falls back to an empty string and text
 * to null.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Survey_AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<Survey.Answer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "text")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "key")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "textRaw")

  @Volatile
  private var constructorRef: Constructor<Survey.Answer>? = null

  override fun toString(): String {
    // 35 is the exact length of GeneratedJsonAdapter(Survey.Answer): 21 + 13 + 1 characters.
    val result = StringBuilder(35)
    result.append("GeneratedJsonAdapter(").append("Survey.Answer").append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): Survey.Answer {
    reader.beginObject()
    var key: String? = null
    var textRaw: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null key is an error; only a missing key gets the empty-string default.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          textRaw = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown names are skipped along with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys appeared. An object with only key leaves
    // mask -2, and textRaw then comes from its default.
    if (mask0 == -4) {
      return Survey.Answer(
          key!!,
          textRaw
      )
    } else {
      val localConstructor: Constructor<Survey.Answer> = this.constructorRef ?:
          Survey.Answer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@Survey_AnswerJsonAdapter.constructorRef = it
      }
      return localConstructor.newInstance(
          key,
          textRaw,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Survey.Answer?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("key")
      stringAdapter.toJson(writer, value_.key)
      writer.name("text")
      nullableStringAdapter.toJson(writer, value_.textRaw)
      writer.endObject()
    }
}
