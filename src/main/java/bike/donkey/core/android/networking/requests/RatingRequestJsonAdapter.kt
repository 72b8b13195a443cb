/*
 * Reads and writes RatingRequest as a JSON object whose single "rating" key holds the nested
 * Instance, and hands that value to the Instance adapter obtained from Moshi. Unknown keys are
 * skipped, and a missing or null rating fails.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RatingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RatingRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating")

  private val instanceAdapter: JsonAdapter<RatingRequest.Instance> =
      moshi.adapter<RatingRequest.Instance>(RatingRequest.Instance::class.java, emptySet(), "rating")

  /**
   * The capacity of 35 equals the length of "GeneratedJsonAdapter(RatingRequest)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RatingRequest").append(')') }

  override fun fromJson(reader: JsonReader): RatingRequest {
    var instance: RatingRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "rating" appears more than once, each occurrence is parsed and the last one wins.
          instance = instanceAdapter.fromJson(reader)
          if (instance == null) {
            throw Util.unexpectedNull("rating", "rating", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing rating raises missingProperty with the reader's path, and only after the whole
    // object has been consumed.
    return RatingRequest(rating = instance ?: throw Util.missingProperty("rating", "rating",
        reader))
  }

  override fun toJson(writer: JsonWriter, value_: RatingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    instanceAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }
}
