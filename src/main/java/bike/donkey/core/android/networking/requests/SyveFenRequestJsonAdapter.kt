/*
 * Reads and writes SyveFenRequest as a JSON object with the single key rental. The nested object
 * under that key is handled by an Instance adapter, which is taken from the Moshi instance at
 * construction. This adapter deals only with the outer wrapper, and the field names inside rental
 * belong to the nested adapter.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SyveFenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SyveFenRequest>() {
  private val options: Options = Options.of("rental")

  private val instanceAdapter: JsonAdapter<SyveFenRequest.Instance> =
      moshi.adapter(SyveFenRequest.Instance::class.java, emptySet(), "rental")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("SyveFenRequest")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): SyveFenRequest {
    var rental: SyveFenRequest.Instance? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A rental key holding JSON null throws here, and any other key is skipped together with
        // its whole value, including nested objects.
        0 -> rental = instanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rental", "rental",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SyveFenRequest(
        rental = rental ?: throw Util.missingProperty("rental", "rental", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SyveFenRequest?) {
    // A null request is refused here, and wrapping the adapter with nullSafe gives one that writes
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rental")
    instanceAdapter.toJson(writer, value_.rental)
    writer.endObject()
  }
}
