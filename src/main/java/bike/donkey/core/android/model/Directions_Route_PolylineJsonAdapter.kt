/*
 * Converts Directions.Route.Polyline to and from a JSON object whose single "points" key holds a
 * nullable string, read and written unchanged with no decoding. A bit mask tracks whether "points"
 * was seen, which decides between the plain constructor and a cached reflected default-argument
 * constructor.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Directions_Route_PolylineJsonAdapter(moshi: Moshi) :
    JsonAdapter<Directions.Route.Polyline>() {
  /**
   * selectName returns 0 for "points" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("points")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "points")

  @Volatile
  private var constructorRef: Constructor<Directions.Route.Polyline>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("Directions.Route.Polyline").append(')') }

  override fun fromJson(reader: JsonReader): Directions.Route.Polyline {
    reader.beginObject()
    var points: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          points = nullableStringAdapter.fromJson(reader)
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Other keys are skipped whole, including any nested objects, so unexpected fields are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"points":"abc"} sets mask0 to 0xfffffffe and takes this branch, while {} keeps
    // mask0 at -1 and goes to the reflected constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return Directions.Route.Polyline(
          points = points
      )
    } else {
      val localConstructor: Constructor<Directions.Route.Polyline> = this.constructorRef ?:
          Directions.Route.Polyline::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The arguments follow the constructor signature: the value, then the mask, then null for
      // the marker parameter.
      return localConstructor.newInstance(
          points,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Directions.Route.Polyline?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("points")
    nullableStringAdapter.toJson(writer, value.points)
    writer.endObject()
  }
}
