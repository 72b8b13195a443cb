/*
 * Converts TicketCreationRequest to and from a JSON object with a single "ticket" key. The nested
 * value is handed to the Moshi adapter for TicketCreationRequest.Instance. On read, the nested
 * value is collected while the keys are scanned, and the request is built only after the object is
 * closed.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketCreationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketCreationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ticket")

  private val instanceAdapter: JsonAdapter<TicketCreationRequest.Instance> =
      moshi.adapter<TicketCreationRequest.Instance>(TicketCreationRequest.Instance::class.java,
      emptySet(), "ticket")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TicketCreationRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TicketCreationRequest {
    var ticket: TicketCreationRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "ticket", the only name in options, and -1 for any other key. For
      // -1, both the name and the value are skipped, so extra fields do not fail the read.
      when (reader.selectName(options)) {
        0 -> ticket = instanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket",
            "ticket", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "ticket" key throws here instead of producing a request. An explicit JSON null has
    // already thrown in branch 0.
    return TicketCreationRequest(
        ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TicketCreationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket")
    instanceAdapter.toJson(writer, value_.ticket)
    writer.endObject()
  }
}
