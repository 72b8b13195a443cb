/*
 * Converts between a Vehicle and a flat JSON object whose snake_case keys map onto Vehicle's
 * properties, for example "total_time_to_repair" to timeToFix. fromJson reads each recognised key
 * into a local through one of the per-type delegate adapters, clearing that key's bit in mask0 as
 * it goes. If every key appeared, it calls the Vehicle constructor directly; otherwise it calls
 * Kotlin's default-arguments constructor by reflection, passing mask0 so parameters for absent
 * keys take their defaults, and caches that constructor in constructorRef. toJson writes the keys
 * back in the same order, so the options list, the when branches, the bit numbers and both
 * constructor argument lists must change together.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("DEPRECATION")
class VehicleJsonAdapter(moshi: Moshi) : JsonAdapter<Vehicle>() {
  /**
   * Selection indices 0 to 30 follow this order and must match both the when branches in fromJson
   * and the bit positions cleared in mask0; for example "releasable_battery" is index 24, feeding
   * hasBatteryLatch and bit 24.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "hub_id", "type", "bike_type",
      "state", "name", "hub_name", "latitude", "longitude", "accuracy", "total_time_to_repair",
      "time_to_repair_disabling_tickets", "open_tickets_count", "disabling_tickets_count",
      "pickup_tickets_count", "battery_low_tickets_count", "serial_number", "lock", "connectivity",
      "online_provider", "online_provider_api_id", "range", "battery_level", "low_range",
      "releasable_battery", "battery_state", "battery_lock_state", "tyre_pressure_predicted",
      "tyre_pressure_last_known", "tyre_pressure_last_updated_at", "latest_data_received_at")

  /**
   * Non-null Int adapter shared by id, accuracy and the repair-time and ticket-count fields; a
   * JSON null for any of them makes fromJson throw instead of storing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Used for hub_id only; unlike intAdapter it passes a JSON null through, storing null in hubId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "hubId")

  /**
   * One nullable String adapter serves every string-valued key, so latitude, longitude and range
   * are kept as text rather than numbers.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "typeEntry")

  private val nullableLockAdapter: JsonAdapter<Lock?> = moshi.adapter(Lock::class.java, emptySet(),
      "lock")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "batteryLevel")

  /**
   * Used only for lowRange, so a JSON null for "low_range" throws, while "releasable_battery" goes
   * through the nullable Boolean adapter below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "lowRange")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasBatteryLatch")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "tyrePressurePredicted")

  /**
   * Both date keys are decoded by whatever adapter the Moshi instance resolves for Date at
   * construction, so the accepted timestamp format is decided there.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "tyrePressureUpdatedAt")

  @Volatile
  private var constructorRef: Constructor<Vehicle>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Vehicle").append(')') }

  /**
   * Returns a Vehicle from the next JSON object, skipping unknown keys; when a key repeats, the
   * later value overwrites the earlier one and clearing its bit again changes nothing.
   */
  override fun fromJson(reader: JsonReader): Vehicle {
    // The non-null fields start at 0 or false rather than null because the reflective call below
    // passes them to primitive int and boolean parameters, where a null could not be unboxed; when
    // the key is absent the mask bit tells the constructor to ignore this placeholder and use the
    // parameter's default.
    var accuracy: Int? = 0
    var timeToFix: Int? = 0
    var timeToFixDisabling: Int? = 0
    var openTicketsCount: Int? = 0
    var disablingTicketsCount: Int? = 0
    var pickupTicketsCount: Int? = 0
    var batteryLowTicketsCount: Int? = 0
    var lowRange: Boolean? = false
    // -1 sets all 32 bits; bit n stays set only while the key at options index n has not been
    // read, and bit 31 is never touched.
    var mask0 = -1
    reader.beginObject()
    var id: Int? = 0
    var hubId: Int? = null
    var typeEntry: String? = null
    var bikeType: String? = null
    var stateEntry: String? = null
    var name: String? = null
    var hubName: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var serialNumber: String? = null
    var lock: Lock? = null
    var connectivityEntry: String? = null
    var onlineProviderEntry: String? = null
    var onlineProviderApiId: String? = null
    var rangeText: String? = null
    var batteryLevel: Double? = null
    var hasBatteryLatch: Boolean? = null
    var batteryStateEntry: String? = null
    var batteryLockStateEntry: String? = null
    var tyrePressurePredicted: Float? = null
    var tyrePressureLastKnown: Float? = null
    var tyrePressureUpdatedAt: Date? = null
    var iotsLatestDataReceivedAt: Date? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "id" throws a JsonDataException naming both the property and the JSON
          // key, whereas a missing "id" just leaves bit 0 set for the default-arguments
          // constructor.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // (1 shl 0).inv() is all ones except bit 0, so the and clears just that bit; for
          // instance -1 becomes 0xFFFFFFFE.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          hubId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          typeEntry = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          bikeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          stateEntry = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          hubName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          // The Int fields from accuracy through battery_low_tickets_count follow one rule:
          // absence leaves the bit set for the default-arguments constructor, while an explicit
          // null aborts the whole parse.
          accuracy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy", "accuracy",
              reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          timeToFix = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeToFix",
              "total_time_to_repair", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          timeToFixDisabling = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "timeToFixDisabling", "time_to_repair_disabling_tickets", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          openTicketsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openTicketsCount",
              "open_tickets_count", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          disablingTicketsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "disablingTicketsCount", "disabling_tickets_count", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          pickupTicketsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupTicketsCount",
              "pickup_tickets_count", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          batteryLowTicketsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "batteryLowTicketsCount", "battery_low_tickets_count", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          serialNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          lock = nullableLockAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          connectivityEntry = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          onlineProviderEntry = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          onlineProviderApiId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          rangeText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          batteryLevel = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          lowRange = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowRange",
              "low_range", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          hasBatteryLatch = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          batteryStateEntry = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          batteryLockStateEntry = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          tyrePressurePredicted = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          tyrePressureLastKnown = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          tyrePressureUpdatedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          iotsLatestDataReceivedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value leaves the reader at the next key, so extra fields in the
          // payload do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 31 property bits cleared: every field was present, so the primary constructor can be used.
    if (mask0 == 0x80000000.toInt()) {
      // Example: a payload with all 31 keys clears bits 0 to 30 and leaves 0x80000000; each
      // non-null local was then assigned a non-null value or threw, so the !! conversions cannot
      // fail and no reflection is needed.
      return Vehicle(
          id = id!!,
          hubId = hubId,
          typeEntry = typeEntry,
          bikeType = bikeType,
          stateEntry = stateEntry,
          name = name,
          hubName = hubName,
          latitude = latitude,
          longitude = longitude,
          accuracy = accuracy!!,
          timeToFix = timeToFix!!,
          timeToFixDisabling = timeToFixDisabling!!,
          openTicketsCount = openTicketsCount!!,
          disablingTicketsCount = disablingTicketsCount!!,
          pickupTicketsCount = pickupTicketsCount!!,
          batteryLowTicketsCount = batteryLowTicketsCount!!,
          serialNumber = serialNumber,
          lock = lock,
          connectivityEntry = connectivityEntry,
          onlineProviderEntry = onlineProviderEntry,
          onlineProviderApiId = onlineProviderApiId,
          rangeText = rangeText,
          batteryLevel = batteryLevel,
          lowRange = lowRange!!,
          hasBatteryLatch = hasBatteryLatch,
          batteryStateEntry = batteryStateEntry,
          batteryLockStateEntry = batteryLockStateEntry,
          tyrePressurePredicted = tyrePressurePredicted,
          tyrePressureLastKnown = tyrePressureLastKnown,
          tyrePressureUpdatedAt = tyrePressureUpdatedAt,
          iotsLatestDataReceivedAt = iotsLatestDataReceivedAt
      )
    }
    // Reached when any key was missing, e.g. only "accuracy" absent gives mask0 0x80000200 (bits
    // 31 and 9). The types mirror the argument order of the direct call above, followed by the Int
    // mask and the DefaultConstructorMarker that Kotlin appends to a constructor with default
    // arguments; non-null Int and Boolean entries must stay primitive and nullable ones boxed, or
    // the lookup throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: Vehicle::class.java.getDeclaredConstructor(
        Int::class.java,
        Int::class.javaObjectType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.java,
        Int::class.java,
        Int::class.java,
        Int::class.java,
        Int::class.java,
        Int::class.java,
        Int::class.java,
        String::class.java,
        Lock::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Double::class.javaObjectType,
        Boolean::class.java,
        Boolean::class.javaObjectType,
        String::class.java,
        String::class.java,
        Float::class.javaObjectType,
        Float::class.javaObjectType,
        Date::class.java,
        Date::class.java,
        Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // Arguments follow the parameter types one for one; mask0 tells the constructor which
    // parameters to replace with their defaults, the marker is passed as null, and any exception
    // thrown inside the Vehicle constructor arrives wrapped in InvocationTargetException.
    return localConstructor.newInstance(
        id, /* id */
        hubId, /* hubId */
        typeEntry, /* typeEntry */
        bikeType, /* bikeType */
        stateEntry, /* stateEntry */
        name, /* name */
        hubName, /* hubName */
        latitude, /* latitude */
        longitude, /* longitude */
        accuracy, /* accuracy */
        timeToFix, /* timeToFix */
        timeToFixDisabling, /* timeToFixDisabling */
        openTicketsCount, /* openTicketsCount */
        disablingTicketsCount, /* disablingTicketsCount */
        pickupTicketsCount, /* pickupTicketsCount */
        batteryLowTicketsCount, /* batteryLowTicketsCount */
        serialNumber, /* serialNumber */
        lock, /* lock */
        connectivityEntry, /* connectivityEntry */
        onlineProviderEntry, /* onlineProviderEntry */
        onlineProviderApiId, /* onlineProviderApiId */
        rangeText, /* rangeText */
        batteryLevel, /* batteryLevel */
        lowRange, /* lowRange */
        hasBatteryLatch, /* hasBatteryLatch */
        batteryStateEntry, /* batteryStateEntry */
        batteryLockStateEntry, /* batteryLockStateEntry */
        tyrePressurePredicted, /* tyrePressurePredicted */
        tyrePressureLastKnown, /* tyrePressureLastKnown */
        tyrePressureUpdatedAt, /* tyrePressureUpdatedAt */
        iotsLatestDataReceivedAt, /* iotsLatestDataReceivedAt */
        mask0, /* mask0 */
        null /* DefaultConstructorMarker */
    )
  }

  /**
   * Writes all 31 keys in options order through the same adapters used for reading; nullable
   * properties go out as JSON null, which the writer may drop together with the name depending on
   * its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Vehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("hub_id")
    nullableIntAdapter.toJson(writer, value_.hubId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.typeEntry)
    writer.name("bike_type")
    nullableStringAdapter.toJson(writer, value_.bikeType)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.stateEntry)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("hub_name")
    nullableStringAdapter.toJson(writer, value_.hubName)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("accuracy")
    intAdapter.toJson(writer, value_.accuracy)
    writer.name("total_time_to_repair")
    intAdapter.toJson(writer, value_.timeToFix)
    writer.name("time_to_repair_disabling_tickets")
    intAdapter.toJson(writer, value_.timeToFixDisabling)
    writer.name("open_tickets_count")
    intAdapter.toJson(writer, value_.openTicketsCount)
    writer.name("disabling_tickets_count")
    intAdapter.toJson(writer, value_.disablingTicketsCount)
    writer.name("pickup_tickets_count")
    intAdapter.toJson(writer, value_.pickupTicketsCount)
    writer.name("battery_low_tickets_count")
    intAdapter.toJson(writer, value_.batteryLowTicketsCount)
    writer.name("serial_number")
    nullableStringAdapter.toJson(writer, value_.serialNumber)
    writer.name("lock")
    nullableLockAdapter.toJson(writer, value_.lock)
    writer.name("connectivity")
    nullableStringAdapter.toJson(writer, value_.connectivityEntry)
    writer.name("online_provider")
    nullableStringAdapter.toJson(writer, value_.onlineProviderEntry)
    writer.name("online_provider_api_id")
    nullableStringAdapter.toJson(writer, value_.onlineProviderApiId)
    writer.name("range")
    nullableStringAdapter.toJson(writer, value_.rangeText)
    writer.name("battery_level")
    nullableDoubleAdapter.toJson(writer, value_.batteryLevel)
    writer.name("low_range")
    booleanAdapter.toJson(writer, value_.lowRange)
    writer.name("releasable_battery")
    nullableBooleanAdapter.toJson(writer, value_.hasBatteryLatch)
    writer.name("battery_state")
    nullableStringAdapter.toJson(writer, value_.batteryStateEntry)
    writer.name("battery_lock_state")
    nullableStringAdapter.toJson(writer, value_.batteryLockStateEntry)
    writer.name("tyre_pressure_predicted")
    nullableFloatAdapter.toJson(writer, value_.tyrePressurePredicted)
    writer.name("tyre_pressure_last_known")
    nullableFloatAdapter.toJson(writer, value_.tyrePressureLastKnown)
    writer.name("tyre_pressure_last_updated_at")
    nullableDateAdapter.toJson(writer, value_.tyrePressureUpdatedAt)
    writer.name("latest_data_received_at")
    nullableDateAdapter.toJson(writer, value_.iotsLatestDataReceivedAt)
    writer.endObject()
  }
}
