/*
 * Converts Directions.Route.Bounds.Location to and from a JSON object whose "lat" and "lng" keys
 * map to latitude and longitude, both read and written through one Double adapter. fromJson tracks
 * each key in a bit mask and uses the plain constructor when both appear, or a cached reflected
 * default-argument constructor when either is missing. An explicit JSON null for either key fails
 * instead of being stored.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Directions_Route_Bounds_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Directions.Route.Bounds.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  @Volatile
  private var constructorRef: Constructor<Directions.Route.Bounds.Location>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("Directions.Route.Bounds.Location").append(')') }

  override fun fromJson(reader: JsonReader): Directions.Route.Bounds.Location {
    // Starts at 0.0, not null, because the default-argument constructor takes primitive doubles,
    // which reflection can't fill from null. An absent key leaves its mask bit set, so the class
    // default is used instead.
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A "lat": null value raises Moshi's unexpected-null error naming both latitude and
          // "lat", because the property is non-null.
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "lat", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "lng", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when only "lng" is present, mask0 is 0xfffffffe, so latitude comes from its default
    // while longitude uses the parsed value.
    if (mask0 == 0xfffffffc.toInt()) {
      return Directions.Route.Bounds.Location(
          latitude = latitude!!,
          longitude = longitude!!
      )
    } else {
      val localConstructor: Constructor<Directions.Route.Bounds.Location> = this.constructorRef ?:
          Directions.Route.Bounds.Location::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, 
          Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Directions.Route.Bounds.Location?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    this.doubleAdapter.toJson(writer, value.latitude)
    writer.name("lng")
    this.doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
