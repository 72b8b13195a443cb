/*
 * Reads and writes a RentalConfig as a JSON object with one key. The nested prompt object goes to
 * a WelvetecInstruction adapter obtained from the same Moshi instance. fromJson accepts keys in
 * any order, and toJson writes the key even when its value is null.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RentalConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentalConfig>() {
  /**
   * selectName returns an index into this list, so index 0 here must stay in step with the
   * matching branch in fromJson.
   */
  private val options: Options = Options.of("welvetec_photo_prompt")

  private val nullableWelvetecInstructionAdapter: JsonAdapter<RentalConfig.WelvetecInstruction?> =
      moshi.adapter(RentalConfig.WelvetecInstruction::class.java, emptySet(), "welvetecPhoto")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RentalConfig").append(')') }

  /**
   * A missing key and a JSON null both leave welvetecPhoto null. Unknown keys are skipped, so
   * extra server fields never fail parsing.
   */
  override fun fromJson(reader: JsonReader): RentalConfig {
    // Stays null unless the key appears with a non-null object.
    var welvetecPhoto: RentalConfig.WelvetecInstruction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> welvetecPhoto = nullableWelvetecInstructionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RentalConfig(
        welvetecPhoto = welvetecPhoto
    )
  }

  override fun toJson(writer: JsonWriter, value_: RentalConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("welvetec_photo_prompt")
    nullableWelvetecInstructionAdapter.toJson(writer, value_.welvetecPhoto)
    writer.endObject()
  }
}
