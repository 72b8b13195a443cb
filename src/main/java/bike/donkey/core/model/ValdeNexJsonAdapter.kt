/*
 * Converts ValdeNex to and from a JSON object with "position", "first_time_only" and "message",
 * passing each value to the Moshi adapter for its type. fromJson keeps each field in a nullable
 * local as keys arrive in any order and skips unknown keys. After the object closes, it constructs
 * ValdeNex. It throws when any of the three values is null or absent. toJson writes the three keys
 * in a fixed order and rejects a null value.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValdeNexJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValdeNex>() {
  /**
   * Index order here fixes the meaning of branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "first_time_only",
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "position")

  /**
   * The primitive class matches the non-null Boolean field; a JSON null is rejected in fromJson
   * rather than stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "firstTimeOnly")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ValdeNex").append(')')
  }

  public override fun fromJson(reader: JsonReader): ValdeNex {
      var position: Int? = null
      var firstTimeOnly: Boolean? = null
      var message: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  position = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                      "position", reader)
              }
              1 -> {
                  // The error names both the Kotlin property and the snake_case JSON key, so a
                  // failure on "first_time_only" reports both names.
                  firstTimeOnly = this.booleanAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("firstTimeOnly", "first_time_only", reader)
              }
              2 -> {
                  message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                      "message", reader)
              }
          }
      }
      reader.endObject()
      // For {"position":1,"message":"m"} the loop ends with firstTimeOnly null, and the
      // missingProperty error is thrown here.
      return ValdeNex(
          position = position ?: throw Util.missingProperty("position", "position", reader),
          firstTimeOnly = firstTimeOnly ?: throw Util.missingProperty("firstTimeOnly",
              "first_time_only", reader),
          message = message ?: throw Util.missingProperty("message", "message", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, `value`: ValdeNex?) {
      // Writing a null value has to be allowed through nullSafe, not through this method.
      if (`value` == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("position")
      this.intAdapter.toJson(writer, `value`.position)
      writer.name("first_time_only")
      this.booleanAdapter.toJson(writer, `value`.firstTimeOnly)
      writer.name("message")
      this.stringAdapter.toJson(writer, `value`.message)
      writer.endObject()
  }
}
