/*
 * Reads and writes OnlineLockRequest as a JSON object with a single nullable location key, using
 * one nullable string adapter taken from Moshi.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlineLockRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OnlineLockRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "location")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OnlineLockRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): OnlineLockRequest {
    var location: String? = null
    reader.beginObject()
    // Unknown keys are skipped. If location is absent or explicitly null, the result has a null
    // location rather than an error.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> location = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return OnlineLockRequest(
        location = location
    )
  }

  /**
   * A null request throws instead of writing JSON null, while a null location is handed to the
   * nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: OnlineLockRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
