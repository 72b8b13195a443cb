/*
 * Converts a TicketClosingRequest to and from JSON. "ticket" is required and "new_tyre_pressure"
 * is optional, defaulting to null through the Kotlin default parameter. A bit mask records which
 * defaulted parameters were present in the input. A full set goes straight to the primary
 * constructor; otherwise a reflectively found synthetic constructor is called so Kotlin fills in
 * the default.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TicketClosingRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketClosingRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ticket", "new_tyre_pressure")

  private val instanceAdapter: JsonAdapter<TicketClosingRequest.Instance> =
      moshi.adapter(TicketClosingRequest.Instance::class.java, emptySet(), "ticket")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "tyrePressure")

  @Volatile
  private var constructorRef: Constructor<TicketClosingRequest>? = null

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TicketClosingRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TicketClosingRequest {
    var ticket: TicketClosingRequest.Instance? = null
    var tyrePressure: Float? = null
    reader.beginObject()
    // All bits start set; bit 1 stands for tyrePressure and is cleared when its key is read.
    var _mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ticket = instanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket",
            "ticket", reader)
        1 -> {
          tyrePressure = nullableFloatAdapter.fromJson(reader)
          // The bit is cleared even when the value is an explicit JSON null, so null is then
          // passed as given rather than as a default.
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "new_tyre_pressure":2.5 present the mask is 0xfffffffd and the direct call is
    // used; without the key it stays -1 and the path below runs.
    if (_mask0 == 0xfffffffd.toInt()) {
      return TicketClosingRequest(
          ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader),
          tyrePressure = tyrePressure
      )
    }
    // The signature is the two properties, then an Int mask, then a marker parameter, which is how
    // the synthetic default-arguments constructor is found.
    val localConstructor: Constructor<TicketClosingRequest> = this.constructorRef ?:
        TicketClosingRequest::class.java.getDeclaredConstructor(TicketClosingRequest.Instance::class.java,
        java.lang.Float::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Passing the mask with bit 1 set makes the constructor ignore the given tyrePressure and use
    // its declared default.
    return localConstructor.newInstance(
        ticket ?: throw Util.missingProperty("ticket", "ticket", reader),
        tyrePressure,
        _mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TicketClosingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket")
    instanceAdapter.toJson(writer, value_.ticket)
    writer.name("new_tyre_pressure")
    // The key is written for every value; a null tyrePressure is passed to the nullable adapter
    // rather than skipped here.
    nullableFloatAdapter.toJson(writer, value_.tyrePressure)
    writer.endObject()
  }
}
