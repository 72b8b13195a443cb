/*
 * Reads and writes RatingReasons as a JSON object with "positive" and "negative" keys. Both values
 * go through one shared adapter for maps from String to ValdeNex, which Moshi resolves from the
 * parameterized type. fromJson accepts the keys in any order and skips unknown keys. It throws
 * when either value is null or either key is absent, and the error names the field and the reader
 * position. toJson writes both keys in a fixed order and rejects a null RatingReasons.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RatingReasonsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatingReasons>() {
  private val options: JsonReader.Options = JsonReader.Options.of("positive", "negative")

  /**
   * MutableMap::class.java is java.util.Map, so this type matches the read-only Map fields, and a
   * single instance serves both keys.
   */
  private val mapOfStringValdeNexAdapter: JsonAdapter<Map<String, ValdeNex>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      ValdeNex::class.java), emptySet(), "positive")

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("RatingReasons").append(')')
  }

  public override fun fromJson(reader: JsonReader): RatingReasons {
      var positive: Map<String, ValdeNex>? = null
      var negative: Map<String, ValdeNex>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  // If "positive" appears twice, the later value replaces the earlier one.
                  positive = this.mapOfStringValdeNexAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("positive", "positive", reader)
              }
              1 -> {
                  negative = this.mapOfStringValdeNexAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("negative", "negative", reader)
              }
          }
      }
      reader.endObject()
      // Checked only after the whole object is read, so {"positive":{}} fails here for the missing
      // "negative".
      return RatingReasons(
          positive = positive ?: throw Util.missingProperty("positive", "positive", reader),
          negative = negative ?: throw Util.missingProperty("negative", "negative", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, `value`: RatingReasons?) {
      // The adapter itself never writes null; wrapping it with nullSafe is the way to allow a null
      // value.
      if (`value` == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("positive")
      this.mapOfStringValdeNexAdapter.toJson(writer, `value`.positive)
      writer.name("negative")
      this.mapOfStringValdeNexAdapter.toJson(writer, `value`.negative)
      writer.endObject()
  }
}
