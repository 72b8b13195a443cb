/*
 * Converts Lock objects to and from JSON with Moshi. fromJson reads keys in any order and matches
 * them against a fixed option list. It records in a bit mask which of the nine properties were
 * seen, then builds the object directly when all were present. Otherwise it builds it through a
 * cached reflective constructor that fills in the defaults. toJson writes all nine keys in a fixed
 * order. The type adapters and the cached constructor are created once and reused on every call.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LockJsonAdapter(moshi: Moshi) : JsonAdapter<Lock>() {
  /**
   * The position of each name here is the index selectName returns, so the branches 0 to 8 in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bike_id",
      "device_name", "manufacturer_name", "online_provider", "online_provider_api_id",
      "battery_percentage", "battery_percentage_checked_at", "state")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "bikeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "manufacturer")

  /**
   * Reflection lookup is cached. If two threads race on the first call, each may look the
   * constructor up, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<Lock>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Lock").append(')') }

  override fun fromJson(reader: JsonReader): Lock {
    // Each bit still set marks a property that was absent and takes its default.
    var _mask0 = -1
    reader.beginObject()
    // Starts as a non-null placeholder so the defaults constructor can receive a primitive. While
    // bit 0 stays set, this value is replaced by the default -1.
    var id: Int? = 0
    var bikeId: Int? = null
    var deviceName: String? = null
    var manufacturer: String? = null
    var onlineProvider: String? = null
    var onlineProviderApiId: String? = null
    var batteryPercentage: Int? = null
    var updatedAt: String? = null
    var stateEntry: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for "id" fails here instead of falling back to the default.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            bikeId = nullableIntAdapter.fromJson(reader)
            _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            deviceName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("deviceName", "device_name", reader)
            _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            manufacturer = nullableStringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            onlineProvider = nullableStringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
            onlineProviderApiId = nullableStringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            batteryPercentage = nullableIntAdapter.fromJson(reader)
            _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            updatedAt = nullableStringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            stateEntry = nullableStringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Keys not in options are consumed with their whole value, so extra server fields
            // never break parsing.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 8 all cleared gives 0xFFFFFE00, which is -512, meaning every key appeared. For
    // example, if only "id" and "device_name" arrive, the mask is -6 and the reflective path is
    // taken.
    if (_mask0 == -512) {
      return Lock(
        id as Int,
        bikeId,
        deviceName as String,
        manufacturer,
        onlineProvider,
        onlineProviderApiId,
        batteryPercentage,
        updatedAt,
        stateEntry
      )
    } else {
      // Resolves the constructor that takes the nine values plus an Int mask and a marker
      // argument. This is how Kotlin applies default parameter values for arguments flagged as
      // absent.
      val localConstructor: Constructor<Lock> = this.constructorRef ?:
          Lock::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Passing the mask makes every property whose bit is still set take its declared default.
      // The trailing null fills the marker slot.
      return localConstructor.newInstance(
        id,
        bikeId,
        deviceName,
        manufacturer,
        onlineProvider,
        onlineProviderApiId,
        batteryPercentage,
        updatedAt,
        stateEntry,
        _mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Lock?) {
    // A null Lock is rejected; nullable writing needs the adapter wrapped in nullSafe.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("bike_id")
    nullableIntAdapter.toJson(writer, value.bikeId)
    writer.name("device_name")
    stringAdapter.toJson(writer, value.deviceName)
    writer.name("manufacturer_name")
    nullableStringAdapter.toJson(writer, value.manufacturer)
    writer.name("online_provider")
    nullableStringAdapter.toJson(writer, value.onlineProvider)
    writer.name("online_provider_api_id")
    nullableStringAdapter.toJson(writer, value.onlineProviderApiId)
    writer.name("battery_percentage")
    nullableIntAdapter.toJson(writer, value.batteryPercentage)
    writer.name("battery_percentage_checked_at")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.stateEntry)
    // Nullable properties are written as JSON null or omitted, depending on the writer's
    // null-serialization setting.
    writer.endObject()
  }
}
