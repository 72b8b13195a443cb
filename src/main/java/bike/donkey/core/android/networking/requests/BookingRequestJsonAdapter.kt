/*
 * Converts BookingRequest to and from JSON: reading walks the object's keys, passes the "booking"
 * value to an Instance adapter obtained from Moshi and skips every other key, while writing emits
 * an object holding just that key.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BookingRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("booking")

  private val instanceAdapter: JsonAdapter<BookingRequest.Instance> =
      moshi.adapter(BookingRequest.Instance::class.java, emptySet(), "booking")

  override fun toString(): String = "GeneratedJsonAdapter(${"BookingRequest"})"

  override fun fromJson(reader: JsonReader): BookingRequest {
    var booking: BookingRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "booking", the only entry in options, and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> booking = instanceAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("booking", "booking", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null booking value fails at once, while a missing key fails here after the object is
    // closed; if the key repeats, the last value read wins.
    return BookingRequest(
        booking = booking ?: throw Util.missingProperty("booking", "booking", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BookingRequest?) {
    // A null value is rejected instead of being written as JSON null; wrapping the adapter with
    // nullSafe covers that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("booking")
    instanceAdapter.toJson(writer, value.booking)
    writer.endObject()
  }
}
