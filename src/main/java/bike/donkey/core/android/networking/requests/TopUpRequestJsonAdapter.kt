/*
 * Converts TopUpRequest to and from JSON, where paymentMethodId may be null or absent. fromJson
 * records in mask0 whether the optional key was seen. If it was, the primary constructor is called
 * directly. If not, a reflective constructor that takes the mask is used, so the data class
 * default applies; that constructor is looked up once and cached in constructorRef.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopUpRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopUpRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offer_uuid",
      "stripe_payment_method_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "offerId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "paymentMethodId")

  @Volatile
  private var constructorRef: Constructor<TopUpRequest>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TopUpRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TopUpRequest {
    var offerId: String? = null
    var paymentMethodId: String? = null
    // Bit 1 stands for paymentMethodId. Reading stripe_payment_method_id clears that bit, turning
    // -1 into 0xfffffffd, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
            "offer_uuid", reader)
        1 -> {
          paymentMethodId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality with 0xfffffffd means the only defaulted parameter was supplied, so the plain
    // constructor runs.
    if (mask0 == 0xfffffffd.toInt()) {
      return TopUpRequest(
          offerId = offerId ?: throw Util.missingProperty("offerId", "offer_uuid", reader),
          paymentMethodId = paymentMethodId
      )
    } else {
      // Concurrent calls may each look up an equivalent constructor and store it. The Volatile
      // field makes whichever stored value wins visible to later reads.
      val localConstructor: Constructor<TopUpRequest>? = constructorRef
      val constructorVal =
          localConstructor
          ?: TopUpRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      // The trailing null fills the marker parameter. mask0, still -1 with bit 1 set, makes the
      // constructor substitute the default null for paymentMethodId.
      return constructorVal.newInstance(
          offerId ?: throw Util.missingProperty("offerId", "offer_uuid", reader), paymentMethodId,
          mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TopUpRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_uuid")
    stringAdapter.toJson(writer, value_.offerId)
    writer.name("stripe_payment_method_id")
    nullableStringAdapter.toJson(writer, value_.paymentMethodId)
    writer.endObject()
  }
}
