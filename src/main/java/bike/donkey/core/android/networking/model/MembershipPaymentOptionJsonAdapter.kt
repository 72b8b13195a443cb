/*
 * Converts MembershipPaymentOption to and from a JSON object with the six keys in options.
 * fromJson reads the keys in any order into local variables and clears one bit of mask0 for each
 * key it sees. If all six keys arrived it calls the plain constructor. Otherwise it calls Kotlin's
 * defaults constructor with the mask; that constructor is found by reflection once and kept in
 * constructorRef. toJson writes the same six keys in a fixed order.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipPaymentOptionJsonAdapter(moshi: Moshi) :
  JsonAdapter<MembershipPaymentOption>() {
  @Volatile
  private var constructorRef: Constructor<MembershipPaymentOption>? = null

  /**
   * selectName returns the index of the matched name in this list, and the when in fromJson maps
   * that index to a variable and a mask bit, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uuid",
      "payment_option_type",
      "yearly_discount",
      "initial_fee",
      "minimum_duration",
      "tag")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uuid")
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "minimumDurationValue")

  /**
   * Capacity 45 is the exact result length: 21 characters of prefix, 23 of class name, one
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("MembershipPaymentOption").append(')')
  }

  /**
   * If a key appears twice, the later value wins, because its branch just overwrites the variable.
   */
  override fun fromJson(reader: JsonReader): MembershipPaymentOption {
    var uuid: String? = null
    var typeEntry: String? = null
    var yearlyDiscountValue: String? = null
    var initialFeeValue: String? = null
    var minimumDurationValue: Long = 0L
    var tag: String? = null
    // A cleared bit marks a parameter read from JSON; set bits take the constructor default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is stored here and still clears bit 0x1, so an explicit null overrides the
          // constructor default, while an absent key keeps the default.
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          typeEntry = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          yearlyDiscountValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          initialFeeValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // A primitive long cannot hold null, so a JSON null aborts the whole read with a
          // JsonDataException naming the property and the key.
          minimumDurationValue = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("minimumDurationValue", "minimum_duration", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          tag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the six low bits of -1 leaves -64. Example: if only minimum_duration is missing,
    // mask0 is -1 and not 0x2F, which is -48; bit 0x10 stays set, and the defaults constructor
    // below supplies that value.
    if (mask0 == -64) {
      // All parameters were present, so the primary constructor is used directly
      return MembershipPaymentOption(
          uuid = uuid,
          typeEntry = typeEntry,
          yearlyDiscountValue = yearlyDiscountValue,
          initialFeeValue = initialFeeValue,
          minimumDurationValue = minimumDurationValue,
          tag = tag
      )
    }
    // Missing parameters fall back to their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<MembershipPaymentOption> = this.constructorRef
        ?: MembershipPaymentOption::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the parameter order, then the mask and null for the marker slot.
    return localConstructor.newInstance(
        uuid,
        typeEntry,
        yearlyDiscountValue,
        initialFeeValue,
        minimumDurationValue,
        tag,
        mask0,
        null
    )
  }

  /**
   * A null object is refused; callers that need to write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: MembershipPaymentOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("payment_option_type")
    nullableStringAdapter.toJson(writer, value.typeEntry)
    writer.name("yearly_discount")
    nullableStringAdapter.toJson(writer, value.yearlyDiscountValue)
    writer.name("initial_fee")
    nullableStringAdapter.toJson(writer, value.initialFeeValue)
    writer.name("minimum_duration")
    longAdapter.toJson(writer, value.minimumDurationValue)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
