/*
 * Converts between a JSON ride-history booking object and RideHistory.Booking in both directions.
 * fromJson reads the keys of one object in any order, drops unknown keys, and tracks in an int bit
 * mask which of the eleven constructor values were actually read. When every key was read, it
 * calls the constructor directly. Otherwise it calls a reflected constructor that takes the mask,
 * which is cached in constructorRef after the first lookup. toJson writes all eleven keys in a
 * fixed order, using the same child adapters that are built once per instance.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class RideHistory_BookingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideHistory.Booking>() {
  /**
   * selectName returns an index into this list, so each position must match the when branch and
   * mask bit with the same number; reordering it without renumbering both would store values in
   * the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "start_date", "end_date",
      "timezone", "duration", "total_cost", "alert", "pickup_name", "rentals", "isFirstInMonth",
      "isDetailed")

  /**
   * This one adapter serves both id and duration. The last argument only names the property for
   * Moshi's messages and does not change how values are read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "startAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timezone")

  /**
   * A parameterized List<Cost> type makes Moshi read each element with the Cost adapter, rather
   * than as untyped maps.
   */
  private val listOfCostAdapter: JsonAdapter<List<Cost>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Cost::class.java), emptySet(), "totalCost")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasAlert")

  private val listOfRentalAdapter: JsonAdapter<List<RideHistory.Rental>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RideHistory.Rental::class.java),
      emptySet(), "rentals")

  @Volatile
  private var constructorRef: Constructor<RideHistory.Booking>? = null

  /**
   * The capacity of 41 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 19
   * for the class name, and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RideHistory.Booking").append(')')
  }

  override fun fromJson(reader: JsonReader): RideHistory.Booking {
    var id: Int = 0
    var startAt: Date? = null
    var endAt: Date? = null
    var timezone: String? = null
    var duration: Int = 0
    var totalCost: List<Cost>? = null
    var hasAlert: Boolean = false
    var pickupName: String? = null
    var rentals: List<RideHistory.Rental>? = null
    var isFirstInMonth: Boolean = false
    var isDetailed: Boolean = false
    // Each bit marks a constructor parameter that was not read and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Non-nullable properties reject an explicit JSON null with Util.unexpectedNull,
            // naming both the property and the JSON key. When the key is simply missing, the local
            // keeps its placeholder and the mask bit stays set.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            // The date adapter may return null, so an explicit null here is stored as-is and still
            // counts as read.
            startAt = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            endAt = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            timezone = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                "duration", reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            totalCost = listOfCostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCost",
                "total_cost", reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            hasAlert = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasAlert",
                "alert", reader)
            mask0 = mask0 and 0x40.inv()
        }
        7 -> {
            pickupName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
        }
        8 -> {
            rentals = listOfRentalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentals",
                "rentals", reader)
            mask0 = mask0 and 0x100.inv()
        }
        9 -> {
            isFirstInMonth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "isFirstInMonth", "isFirstInMonth", reader)
            mask0 = mask0 and 0x200.inv()
        }
        10 -> {
            isDetailed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDetailed",
                "isDetailed", reader)
            mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue also consumes a nested object or array in one call, so the loop stays
            // aligned on the next name.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low 11 bits of -1 gives -2048, so this test means every key appeared. In that
    // case totalCost and rentals were read through the null-checking branches, and the casts below
    // cannot meet null.
    if (mask0 == -2048) {
      return RideHistory.Booking(
        id = id,
        startAt = startAt,
        endAt = endAt,
        timezone = timezone,
        duration = duration,
        totalCost = totalCost as List<Cost>,
        hasAlert = hasAlert,
        pickupName = pickupName,
        rentals = rentals as List<RideHistory.Rental>,
        isFirstInMonth = isFirstInMonth,
        isDetailed = isDetailed
      )
    } else {
      // Reached when at least one key is missing. For example, a missing "timezone" leaves bit 0x8
      // set, so mask0 is -2040. The mask and a marker parameter are appended to the eleven
      // property types, and the class's own constructor decides what each set bit means.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RideHistory.Booking> = this.constructorRef ?:
          RideHistory.Booking::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Date::class.java, Date::class.java, String::class.java, Int::class.javaPrimitiveType,
          List::class.java, Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Locals for missing keys are passed with their placeholder values (0, false or null), and
      // mask0 tells the constructor which ones to replace. The trailing null fills the marker
      // slot.
      val localResult = localConstructor.newInstance(
          id,
          startAt,
          endAt,
          timezone,
          duration,
          totalCost,
          hasAlert,
          pickupName,
          rentals,
          isFirstInMonth,
          isDetailed,
          mask0,
          null)
      return localResult
    }
  }

  /**
   * A null booking is refused rather than written as JSON null. Callers that need nulls must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RideHistory.Booking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written each time. A null startAt, endAt, timezone or pickupName is written as
    // null, or dropped when the writer does not serialize nulls.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("start_date")
    nullableDateAdapter.toJson(writer, value_.startAt)
    writer.name("end_date")
    nullableDateAdapter.toJson(writer, value_.endAt)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("total_cost")
    listOfCostAdapter.toJson(writer, value_.totalCost)
    writer.name("alert")
    booleanAdapter.toJson(writer, value_.hasAlert)
    writer.name("pickup_name")
    nullableStringAdapter.toJson(writer, value_.pickupName)
    writer.name("rentals")
    listOfRentalAdapter.toJson(writer, value_.rentals)
    writer.name("isFirstInMonth")
    booleanAdapter.toJson(writer, value_.isFirstInMonth)
    writer.name("isDetailed")
    booleanAdapter.toJson(writer, value_.isDetailed)
    writer.endObject()
  }
}
