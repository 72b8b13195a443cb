/*
 * Reads and writes one lock sniff record as a JSON object with snake_case keys, using Moshi
 * adapters fetched once in the constructor. fromJson matches each key to an index in options and
 * keeps the value in a local. It also records in mask0 which of the three defaulted string fields
 * appeared. After the object ends it builds the Sniff through the plain constructor, or, if a
 * defaulted field was absent, through the synthetic defaults constructor found by reflection and
 * cached in constructorRef. toJson writes the same eight keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class LockSniffsRequest_SniffJsonAdapter(moshi: Moshi) : JsonAdapter<LockSniffsRequest.Sniff>() {
  /**
   * The order of keys here fixes the index that selectName returns, from 0 for lock_device_name to
   * 7 for scanned_at. The when branches in fromJson depend on that order, so adding or reordering
   * keys means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lock_device_name",
      "online_provider", "online_provider_api_id", "latitude", "longitude", "accuracy", "rssi",
      "scanned_at")

  /**
   * The three optional string fields share this adapter; the last argument only names the property
   * in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceName")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "accuracy")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rssi")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scannedAt")

  @Volatile
  private var constructorRef: Constructor<LockSniffsRequest.Sniff>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LockSniffsRequest.Sniff)"

  override fun fromJson(reader: JsonReader): LockSniffsRequest.Sniff {
    // The mask starts with all bits set. Bits 0, 1 and 2 stand for deviceName, onlineProvider and
    // onlineProviderApiId, and a bit still set tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    var deviceName: String? = null
    var onlineProvider: String? = null
    var onlineProviderApiId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var accuracy: Int? = null
    var rssi: Int? = null
    var scannedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceName = nullableStringAdapter.fromJson(reader)
          // Clear the bit of a parameter with a default value once it is read.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          onlineProvider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          onlineProviderApiId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        // An explicit JSON null for a required field fails here with unexpectedNull, while an
        // absent key fails later with missingProperty.
        3 -> latitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("latitude", "latitude", reader)
        4 -> longitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("longitude", "longitude", reader)
        5 -> accuracy = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accuracy", "accuracy", reader)
        // rssi accepts null and has no mask bit, so an absent key leaves it null rather than using
        // a default.
        6 -> rssi = nullableIntAdapter.fromJson(reader)
        7 -> scannedAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("scannedAt", "scanned_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 to 2 cleared is -8, so this holds only when all three defaulted keys were
    // present, even if their values were null. For example, reading only lock_device_name gives -1
    // and not 1 = -2, which takes the reflective branch.
    if (mask0 == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      return LockSniffsRequest.Sniff(
          deviceName = deviceName,
          onlineProvider = onlineProvider,
          onlineProviderApiId = onlineProviderApiId,
          latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
          rssi = rssi,
          scannedAt = scannedAt ?: throw Util.missingProperty("scannedAt", "scanned_at", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<LockSniffsRequest.Sniff> = this.constructorRef
          ?: LockSniffsRequest.Sniff::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The two extra arguments are the mask, which tells the constructor which defaults to apply,
      // and null for the DefaultConstructorMarker slot. With a mask of -2, onlineProvider and
      // onlineProviderApiId get their defaults.
      return localConstructor.newInstance(
          deviceName,
          onlineProvider,
          onlineProviderApiId,
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
          rssi,
          scannedAt ?: throw Util.missingProperty("scannedAt", "scanned_at", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LockSniffsRequest.Sniff?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in options order; whether the null values of the nullable fields
    // appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("lock_device_name")
    nullableStringAdapter.toJson(writer, value_.deviceName)
    writer.name("online_provider")
    nullableStringAdapter.toJson(writer, value_.onlineProvider)
    writer.name("online_provider_api_id")
    nullableStringAdapter.toJson(writer, value_.onlineProviderApiId)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("accuracy")
    intAdapter.toJson(writer, value_.accuracy)
    writer.name("rssi")
    nullableIntAdapter.toJson(writer, value_.rssi)
    writer.name("scanned_at")
    stringAdapter.toJson(writer, value_.scannedAt)
    writer.endObject()
  }
}
