/*
 * Converts Referral to and from a JSON object with Moshi, mapping snake_case keys to the four
 * properties. fromJson accepts the keys in any order and records in a bit mask which ones
 * appeared. When every key was present it calls the normal constructor; otherwise it calls the
 * reflective defaults constructor, so Referral's own defaults apply. toJson always writes all four
 * keys.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReferralJsonAdapter(moshi: Moshi) : JsonAdapter<Referral>() {
  /**
   * The order here must match the branches in fromJson: selectName returns 0 for "code" through 3
   * for "free_months", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "free_rides",
      "free_rides_time", "free_months")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "freeRides")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "freeRideTime")

  /**
   * Set the first time a read lacks some key, then reused by later reads.
   */
  @Volatile
  private var constructorRef: Constructor<Referral>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Referral").append(')') }

  override fun fromJson(reader: JsonReader): Referral {
    var code: String? = null
    var freeRides: Int? = 0
    // These starting values are ignored when the key is absent, because the mask makes the
    // defaults constructor use Referral's defaults. For example, freeRideTime becomes 15, not 0.
    var freeRideTime: Long? = 0L
    var freeMonths: Long? = 0L
    // Bits 0 to 3 start set, and each one is cleared when its key is read; a bit still set means
    // "use the default". Example: if only "code" is present, the mask is left at 0xFFFFFFFE.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of falling back to the default. If a key is repeated,
          // the later value overwrites the earlier one.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          freeRides = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeRides",
              "free_rides", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          freeRideTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeRideTime",
              "free_rides_time", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          freeMonths = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeMonths",
              "free_months", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means all four low bits were cleared, so every key was present.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      Referral(
          code = code!!,
          freeRides = freeRides!!,
          freeRideTime = freeRideTime!!,
          freeMonths = freeMonths!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Referral> = this.constructorRef ?:
          Referral::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      localConstructor.newInstance(
          code,
          freeRides,
          freeRideTime,
          freeMonths,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Referral?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("free_rides")
    intAdapter.toJson(writer, value_.freeRides)
    writer.name("free_rides_time")
    longAdapter.toJson(writer, value_.freeRideTime)
    writer.name("free_months")
    longAdapter.toJson(writer, value_.freeMonths)
    writer.endObject()
  }
}
