/*
 * Converts Directions.Route.Leg to and from a JSON object with "distance" and "duration" keys,
 * delegating each key to its own Moshi adapter for Distance and Duration. fromJson marks each key
 * it reads in a bit mask. When both keys appear it calls the constructor directly. Otherwise a
 * reflected default-argument constructor, cached in a volatile field, fills in the missing values.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Directions_Route_LegJsonAdapter(moshi: Moshi) :
    JsonAdapter<Directions.Route.Leg>() {
  /**
   * A key's position in this list is what selectName returns: 0 for "distance", 1 for "duration",
   * and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("distance", "duration")

  private val nullableDistanceAdapter: JsonAdapter<Directions.Route.Leg.Distance?> =
      moshi.adapter(Directions.Route.Leg.Distance::class.java, emptySet(), "distance")

  private val nullableDurationAdapter: JsonAdapter<Directions.Route.Leg.Duration?> =
      moshi.adapter(Directions.Route.Leg.Duration::class.java, emptySet(), "duration")

  @Volatile
  private var constructorRef: Constructor<Directions.Route.Leg>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Directions.Route.Leg").append(')') }

  override fun fromJson(reader: JsonReader): Directions.Route.Leg {
    reader.beginObject()
    var distance: Directions.Route.Leg.Distance? = null
    var duration: Directions.Route.Leg.Duration? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Whatever this returns is stored and the bit is cleared, so a key that is present
          // always overrides the class default.
          distance = nullableDistanceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          duration = nullableDurationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unrecognised keys are consumed, name first and then value, so the reader is positioned
          // at the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. Example: when only "duration" is present, mask0 is
    // 0xfffffffe with bit 0 still set, so distance takes its default through the reflected
    // constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return Directions.Route.Leg(
          distance = distance,
          duration = duration
      )
    } else {
      val localConstructor: Constructor<Directions.Route.Leg> = this.constructorRef ?:
          Directions.Route.Leg::class.java.getDeclaredConstructor(Directions.Route.Leg.Distance::class.java,
          Directions.Route.Leg.Duration::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          distance,
          duration,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Directions.Route.Leg?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distance")
    nullableDistanceAdapter.toJson(writer, value.distance)
    writer.name("duration")
    nullableDurationAdapter.toJson(writer, value.duration)
    writer.endObject()
  }
}
