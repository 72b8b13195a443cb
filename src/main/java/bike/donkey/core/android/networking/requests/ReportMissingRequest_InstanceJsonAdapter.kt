/*
 * Converts ReportMissingRequest.Instance to and from a JSON object with latitude and longitude,
 * both optional on input. fromJson records in a bitmask which fields appeared. If both did, it
 * calls the constructor directly; otherwise it uses Kotlin's default-argument constructor, looked
 * up by reflection once and cached, so absent fields take their 0.0 defaults.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ReportMissingRequest_InstanceJsonAdapter(moshi: Moshi) :
  JsonAdapter<ReportMissingRequest.Instance>() {
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ReportMissingRequest.Instance").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "latitude")

  /**
   * Volatile so a lookup made on one thread is seen by others; a race only repeats the reflection
   * and stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ReportMissingRequest.Instance>? = null

  public override fun fromJson(reader: JsonReader): ReportMissingRequest.Instance {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    // Every bit starts set, meaning "use the default"; reading a field clears its bit, bit 0 for
    // latitude and bit 1 for longitude.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude",
              reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so it means both keys were present.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReportMissingRequest.Instance(
          latitude = latitude,
          longitude = longitude
      )
    }
    // Example: if only latitude is given, mask0 ends as 0xfffffffe, so bit 1 makes the constructor
    // default longitude to 0.0; the trailing null fills the marker parameter.
    val localConstructorRef = constructorRef
        ?: ReportMissingRequest.Instance::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructorRef.newInstance(
        latitude,
        longitude,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReportMissingRequest.Instance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
