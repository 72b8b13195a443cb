/*
 * Converts Directions.Route.Bounds to and from a JSON object with "northeast" and "southwest"
 * keys, passing each key's value to one shared Location adapter. fromJson records in a bit mask
 * which keys it saw. When both were present it calls the constructor directly. Otherwise it calls
 * a default-argument constructor, found by reflection and cached after first use, so that any
 * missing corner gets the class's default.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Directions_Route_BoundsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Directions.Route.Bounds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("northeast", "southwest")

  private val nullableLocationAdapter: JsonAdapter<Directions.Route.Bounds.Location?> =
      moshi.adapter(Directions.Route.Bounds.Location::class.java, emptySet(), "northeast")

  @Volatile
  private var constructorRef: Constructor<Directions.Route.Bounds>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("Directions.Route.Bounds").append(')') }

  override fun fromJson(reader: JsonReader): Directions.Route.Bounds {
    reader.beginObject()
    var northeast: Directions.Route.Bounds.Location? = null
    var southwest: Directions.Route.Bounds.Location? = null
    // All bits start set. Reading "northeast" clears bit 0 and reading "southwest" clears bit 1,
    // so any bit still set marks a parameter left to its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          northeast = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          southwest = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. Example: JSON with only "northeast" leaves 0xfffffffe
    // with bit 1 still set, so the else branch runs and southwest takes its declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Directions.Route.Bounds(
          northeast = northeast,
          southwest = southwest
      )
    } else {
      // The Kotlin default-argument constructor takes both values, then the mask, then a trailing
      // marker argument that is passed as null.
      val localConstructor: Constructor<Directions.Route.Bounds> = this.constructorRef ?:
          Directions.Route.Bounds::class.java.getDeclaredConstructor(Directions.Route.Bounds.Location::class.java,
          Directions.Route.Bounds.Location::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          northeast,
          southwest,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Directions.Route.Bounds?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("northeast")
    nullableLocationAdapter.toJson(writer, value.northeast)
    writer.name("southwest")
    nullableLocationAdapter.toJson(writer, value.southwest)
    writer.endObject()
  }
}
