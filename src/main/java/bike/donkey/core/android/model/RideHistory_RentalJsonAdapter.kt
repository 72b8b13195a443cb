/*
 * Converts between a JSON rental object and RideHistory.Rental in both directions, with fourteen
 * properties. fromJson reads keys in any order, skips unknown keys, and clears one bit of mask0
 * for each key it reads. When all fourteen keys arrive, it calls the constructor directly.
 * Otherwise it uses a reflected constructor that takes the mask, cached in constructorRef. Nested
 * locations, switches and costs are handed to their own adapters, which are resolved once from the
 * Moshi instance; toJson writes the same keys back in a fixed order.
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

class RideHistory_RentalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideHistory.Rental>() {
  /**
   * The index of each name here is both its when branch and its mask bit. For example, "switches"
   * is index 12 and bit 0x1000.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "vehicle", "vehicle_type",
      "pickup_name", "state", "color", "start_rental_coordinates", "end_rental_coordinates",
      "pickup_time", "start_time", "end_time", "end_name", "switches", "total_cost")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vehicleName")

  /**
   * This adapter is shared by the start and end coordinates. It is nullable, so a JSON null for
   * either key gives a null Location instead of an error.
   */
  private val nullableLocationAdapter:
      JsonAdapter<RideHistory.Rental.Location?> =
      moshi.adapter(RideHistory.Rental.Location::class.java, emptySet(), "startRentalLocation")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "pickupTime")

  /**
   * The adapter reads each element with the Switch adapter, and it rejects a null list only
   * through the check in fromJson below.
   */
  private val listOfSwitchAdapter: JsonAdapter<List<RideHistory.Rental.Switch>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RideHistory.Rental.Switch::class.java),
      emptySet(), "switches")

  private val listOfCostAdapter: JsonAdapter<List<Cost>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cost::class.java), emptySet(),
      "totalCost")

  /**
   * The reflected constructor is cached so that getDeclaredConstructor runs once in the common
   * case. A racing second lookup just stores an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RideHistory.Rental>? = null

  /**
   * The capacity of 40 is 21 characters for "GeneratedJsonAdapter(", 18 for "RideHistory.Rental"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RideHistory.Rental").append(')')
  }

  /**
   * Only id, switches and totalCost fail on an explicit null. The other eleven keys accept null
   * and store it. Any key may be missing, in which case its bit stays set in mask0.
   */
  override fun fromJson(reader: JsonReader): RideHistory.Rental {
    var id: Int = 0
    var vehicleName: String? = null
    var vehicleTypeEntry: String? = null
    var pickupName: String? = null
    var stateEntry: String? = null
    var colorEntry: String? = null
    var startRentalLocation: RideHistory.Rental.Location? = null
    // This receives the value of "end_rental_coordinates".
    var syveFenLocation: RideHistory.Rental.Location? = null
    var pickupTime: Date? = null
    var startTime: Date? = null
    var endTime: Date? = null
    var endName: String? = null
    var switches: List<RideHistory.Rental.Switch>? = null
    var totalCost: List<Cost>? = null
    // Each bit marks a constructor parameter that was not read and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for id throws, because an Int placeholder of 0 could not be told apart
            // from a real id.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            // The "vehicle" key fills vehicleName, and the next four string keys also go into
            // properties whose names differ from the JSON keys.
            vehicleName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        2 -> {
            vehicleTypeEntry = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
        }
        3 -> {
            pickupName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
            stateEntry = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            colorEntry = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            startRentalLocation = nullableLocationAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
        }
        7 -> {
            syveFenLocation = nullableLocationAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
        }
        8 -> {
            pickupTime = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0x100.inv()
        }
        9 -> {
            startTime = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0x200.inv()
        }
        10 -> {
            endTime = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0x400.inv()
        }
        11 -> {
            endName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x800.inv()
        }
        12 -> {
            // A non-null list is required, so an explicit null fails here with both names in the
            // message, while an absent key falls to the mask path.
            switches = listOfSwitchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("switches",
                "switches", reader)
            mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
            totalCost = listOfCostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCost",
                "total_cost", reader)
            mask0 = mask0 and 0x2000.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low 14 bits of -1 leaves -16384, so this test means all fourteen keys were
    // read. In that case switches and totalCost passed their null checks, and the casts hold.
    if (mask0 == -16384) {
      return RideHistory.Rental(
        id = id,
        vehicleName = vehicleName,
        vehicleTypeEntry = vehicleTypeEntry,
        pickupName = pickupName,
        stateEntry = stateEntry,
        colorEntry = colorEntry,
        startRentalLocation = startRentalLocation,
        syveFenLocation = syveFenLocation,
        pickupTime = pickupTime,
        startTime = startTime,
        endTime = endTime,
        endName = endName,
        switches = switches as List<RideHistory.Rental.Switch>,
        totalCost = totalCost as List<Cost>
      )
    } else {
      // For example, if only "color" is missing, bit 0x20 stays set and mask0 is -16352. The
      // reflected signature is the fourteen property types followed by the mask int and the
      // marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RideHistory.Rental> = this.constructorRef ?:
          RideHistory.Rental::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, RideHistory.Rental.Location::class.java,
          RideHistory.Rental.Location::class.java, Date::class.java, Date::class.java,
          Date::class.java, String::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The order of these arguments must follow the signature above. Missing values go in as null
      // or 0, and the mask marks them for replacement. The final null fills the marker parameter.
      val localResult = localConstructor.newInstance(
          id,
          vehicleName,
          vehicleTypeEntry,
          pickupName,
          stateEntry,
          colorEntry,
          startRentalLocation,
          syveFenLocation,
          pickupTime,
          startTime,
          endTime,
          endName,
          switches,
          totalCost,
          mask0,
          null)
      return localResult
    }
  }

  /**
   * Writing a null rental throws. toJson emits every key in the order of the options list and
   * writes nullable properties even when they are null.
   */
  override fun toJson(writer: JsonWriter, value_: RideHistory.Rental?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("vehicle")
    nullableStringAdapter.toJson(writer, value_.vehicleName)
    writer.name("vehicle_type")
    nullableStringAdapter.toJson(writer, value_.vehicleTypeEntry)
    writer.name("pickup_name")
    nullableStringAdapter.toJson(writer, value_.pickupName)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.stateEntry)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.colorEntry)
    writer.name("start_rental_coordinates")
    nullableLocationAdapter.toJson(writer, value_.startRentalLocation)
    // syveFenLocation is written back under "end_rental_coordinates", which is the same key
    // fromJson reads it from.
    writer.name("end_rental_coordinates")
    nullableLocationAdapter.toJson(writer, value_.syveFenLocation)
    writer.name("pickup_time")
    nullableDateAdapter.toJson(writer, value_.pickupTime)
    writer.name("start_time")
    nullableDateAdapter.toJson(writer, value_.startTime)
    writer.name("end_time")
    nullableDateAdapter.toJson(writer, value_.endTime)
    writer.name("end_name")
    nullableStringAdapter.toJson(writer, value_.endName)
    writer.name("switches")
    listOfSwitchAdapter.toJson(writer, value_.switches)
    writer.name("total_cost")
    listOfCostAdapter.toJson(writer, value_.totalCost)
    writer.endObject()
  }
}
