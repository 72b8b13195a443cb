/*
 * Converts LockUpdateRequest.Instance to and from a JSON object holding battery_percentage, which
 * is read and written with Moshi's primitive Int adapter.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LockUpdateRequest_InstanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<LockUpdateRequest.Instance>() {
  /**
   * There is only one key, so selectName returns 0 for battery_percentage and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("battery_percentage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "batteryPercentage")

  override fun toString(): String = "GeneratedJsonAdapter(LockUpdateRequest.Instance)"

  override fun fromJson(reader: JsonReader): LockUpdateRequest.Instance {
    var batteryPercentage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails here with unexpectedNull, which names both the Kotlin property and
        // the JSON key; if the key repeats, the last value is kept.
        0 -> batteryPercentage = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("batteryPercentage", "battery_percentage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails rather than falling back to a value, since Instance declares no default
    // for batteryPercentage.
    return LockUpdateRequest.Instance(
        batteryPercentage = batteryPercentage ?: throw
            Util.missingProperty("batteryPercentage", "battery_percentage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LockUpdateRequest.Instance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("battery_percentage")
    intAdapter.toJson(writer, value_.batteryPercentage)
    writer.endObject()
  }
}
