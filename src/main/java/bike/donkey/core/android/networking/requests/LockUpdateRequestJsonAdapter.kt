/*
 * Converts LockUpdateRequest to and from a JSON object whose only known key is lock, and hands the
 * nested object to the Instance adapter obtained from Moshi.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LockUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LockUpdateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lock")

  private val instanceAdapter: JsonAdapter<LockUpdateRequest.Instance> =
      moshi.adapter(LockUpdateRequest.Instance::class.java, emptySet(), "lock")

  override fun toString(): String = "GeneratedJsonAdapter(LockUpdateRequest)"

  override fun fromJson(reader: JsonReader): LockUpdateRequest {
    var lock: LockUpdateRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A lock key holding a JSON null fails here. Any other key is skipped, and if lock appears
        // twice the later value wins.
        0 -> lock = instanceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lock", "lock", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without a lock key fails with missingProperty, so an empty object {} is rejected.
    return LockUpdateRequest(
        lock = lock ?: throw Util.missingProperty("lock", "lock", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LockUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lock")
    instanceAdapter.toJson(writer, value_.lock)
    writer.endObject()
  }
}
