/*
 * Converts Account.Reservation to and from a JSON object with three keys, each value handled by a
 * Moshi adapter obtained once at construction. fromJson notes which keys appeared in a bit mask.
 * It then calls the constructor directly when all three were seen, or a constructor that takes the
 * mask, so the class's own defaults fill the missing ones. toJson writes the three keys in a fixed
 * order.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "REDUNDANT_LABEL_WARNING",
  "UNUSED_EXPRESSION",
  "LocalVariableName",
)
@OptIn(ExperimentalStdlibApi::class)
public class Account_ReservationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Account.Reservation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservation_enabled",
      "reservation_fee", "reservation_time_minutes")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "feeValue")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  /**
   * Constructor with default arguments, looked up by reflection on the first read that lacks a key
   * and reused after that; concurrent first reads may each look it up and store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Account.Reservation>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Account.Reservation").append(')') }

  public override fun fromJson(reader: JsonReader): Account.Reservation {
    var isEnabled: Boolean? = false
    var feeValue: String? = null
    var duration: Long? = null
    // Each bit still set marks a property absent from the JSON, left to its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null here throws instead of falling back to the default, because the
          // property is non-null.
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "reservation_enabled", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          feeValue = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null replaces the
          // default rather than keeping it.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, so every key was read; a body holding only
    // reservation_enabled leaves mask0 at -2, which takes the reflective path so fee and duration
    // get their defaults.
    if (mask0 == -8) {
      return Account.Reservation(
          isEnabled = isEnabled as Boolean,
          feeValue = feeValue,
          duration = duration
          )
    }
    val localConstructor: Constructor<Account.Reservation> = this.constructorRef
        ?: Account.Reservation::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter that sets this constructor's signature apart
    // from the primary one.
    return localConstructor.newInstance(isEnabled, feeValue, duration, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: Account.Reservation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservation_enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("reservation_fee")
    nullableStringAdapter.toJson(writer, value_.feeValue)
    writer.name("reservation_time_minutes")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
