/*
 * Reads and writes TrackedEventRequest as a JSON object whose only recognised key, tracked_event,
 * holds the nested Instance. That nested value is delegated to the Moshi adapter for Instance.
 * Unknown keys are skipped on read, and the request is built only after the whole object is
 * consumed.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackedEventRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrackedEventRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tracked_event")

  private val instanceAdapter: JsonAdapter<TrackedEventRequest.Instance> =
      moshi.adapter<TrackedEventRequest.Instance>(TrackedEventRequest.Instance::class.java,
      emptySet(), "trackedEvent")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TrackedEventRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TrackedEventRequest {
    var trackedEvent: TrackedEventRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch 0 is tracked_event. A JSON null there throws at once, while an absent key throws
      // only after the loop.
      when (reader.selectName(options)) {
        0 -> trackedEvent = instanceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("trackedEvent", "tracked_event", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrackedEventRequest(
        trackedEvent = trackedEvent ?: throw Util.missingProperty("trackedEvent", "tracked_event",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrackedEventRequest?) {
    // A null value is rejected here, so writing a nullable request needs this adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracked_event")
    instanceAdapter.toJson(writer, value_.trackedEvent)
    writer.endObject()
  }
}
