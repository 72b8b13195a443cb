/*
 * Parses and writes RideHistory JSON with Moshi, using four typed adapters for the count, savings,
 * distance and booking list. fromJson records in a bitmask which keys it has seen. When all four
 * are present it calls the primary constructor directly. Otherwise it looks up, caches and calls
 * the Kotlin default-arguments constructor, so missing properties get their declared defaults.
 * toJson writes all four keys every time.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RideHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideHistory>() {
  private val options: Options = Options.of("total_bookings_count", "total_co2_savings",
      "total_distance", "bookings")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ridesCount")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "co2Savings")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "distance")

  private val listOfBookingAdapter: JsonAdapter<List<RideHistory.Booking>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RideHistory.Booking::class.java),
      emptySet(), "bookings")

  /**
   * This reflective constructor is cached and shared across calls. Volatile makes a value stored
   * by one thread visible to the others, and when two threads race, the worst outcome is that the
   * lookup runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<RideHistory>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RideHistory").append(')') }

  override fun fromJson(reader: JsonReader): RideHistory {
    var ridesCount: Int? = 0
    var co2Savings: Double? = 0.0
    var distance: Long? = 0L
    var bookings: List<RideHistory.Booking>? = null
    // All 32 bits start set, and each key read clears its own bit, so a set bit among the low four
    // marks an absent property. For example, when only total_bookings_count and bookings are
    // present the mask is 0xfffffff6, and bits 1 and 2 stay set for co2Savings and distance.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key whose value is JSON null throws an error naming both the property and
          // the JSON key, rather than falling back to a default.
          ridesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ridesCount",
              "total_bookings_count", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          co2Savings = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("co2Savings",
              "total_co2_savings", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          distance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
              "total_distance", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          bookings = listOfBookingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookings",
              "bookings", reader)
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
    // All four properties were present, so no defaults are needed.
    if (mask0 == 0xfffffff0.toInt()) {
      return RideHistory(
          ridesCount = ridesCount as Int,
          co2Savings = co2Savings as Double,
          distance = distance as Long,
          bookings = bookings as List<RideHistory.Booking>
      )
    }
    // The mask goes to the synthetic constructor, which uses the default for every parameter whose
    // bit is set. The trailing null fills the constructor-marker parameter.
    val localConstructor: Constructor<RideHistory> = this.constructorRef ?:
        RideHistory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        ridesCount,
        co2Savings,
        distance,
        bookings,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RideHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_bookings_count")
    intAdapter.toJson(writer, value_.ridesCount)
    writer.name("total_co2_savings")
    doubleAdapter.toJson(writer, value_.co2Savings)
    writer.name("total_distance")
    longAdapter.toJson(writer, value_.distance)
    writer.name("bookings")
    listOfBookingAdapter.toJson(writer, value_.bookings)
    writer.endObject()
  }
}
