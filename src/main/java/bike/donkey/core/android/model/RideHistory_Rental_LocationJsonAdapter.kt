/*
 * Converts between a JSON object holding "latitude" and "longitude" and
 * RideHistory.Rental.Location. fromJson skips other keys, and for each of the two coordinates it
 * tracks whether the key appeared. It then chooses between the direct constructor and a cached
 * reflected constructor that takes that mask. toJson writes both coordinates.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RideHistory_Rental_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RideHistory.Rental.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * The boxed Double type lets a JSON null be read as null instead of failing, and both
   * coordinates share this adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<RideHistory.Rental.Location>? = null

  /**
   * The capacity of 49 is 21 characters for "GeneratedJsonAdapter(", 27 for the class name and 1
   * for ")".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RideHistory.Rental.Location").append(')')
  }

  /**
   * An explicit null and a missing key are kept apart. A null clears the bit and passes null,
   * while a missing key leaves the bit set for the constructor to handle.
   */
  override fun fromJson(reader: JsonReader): RideHistory.Rental.Location {
    var latitude: Double? = null
    var longitude: Double? = null
    // Each bit marks a constructor parameter that was not read and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            latitude = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
        }
        1 -> {
            longitude = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0x1 and 0x2 from -1 gives -4, so this test means both keys appeared, even if
    // their values were null.
    if (mask0 == -4) {
      return RideHistory.Rental.Location(
        latitude = latitude,
        longitude = longitude
      )
    } else {
      // With only "latitude" present, bit 0x2 stays set and mask0 is -3. The signature is two
      // boxed Doubles, the mask int and the marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RideHistory.Rental.Location> = this.constructorRef ?:
          RideHistory.Rental.Location::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      val localResult = localConstructor.newInstance(
          latitude,
          longitude,
          mask0,
          null)
      return localResult
    }
  }

  /**
   * A null Location is refused, and null coordinates are written as JSON null unless the writer
   * drops nulls.
   */
  override fun toJson(writer: JsonWriter, value_: RideHistory.Rental.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
