/*
 * Reads and writes a WelvetecInstruction as a JSON object whose header and body keys map to title
 * and message. One nullable String adapter serves both keys. fromJson leaves a field null when its
 * key is missing or holds JSON null, and it skips unknown keys.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RentalConfig_WelvetecInstructionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentalConfig.WelvetecInstruction>() {
  /**
   * selectName returns 0 for header and 1 for body, and fromJson uses these indexes to choose
   * title or message, so this order must match its branches.
   */
  private val options: Options = Options.of("header", "body")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("RentalConfig.WelvetecInstruction").append(')') }

  override fun fromJson(reader: JsonReader): RentalConfig.WelvetecInstruction {
    var title: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RentalConfig.WelvetecInstruction(
        title = title,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: RentalConfig.WelvetecInstruction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written every time, header first and then body, and null fields are passed to
    // the nullable adapter.
    writer.beginObject()
    writer.name("header")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
