/*
 * Converts Directions.Route.Leg.Duration to and from a JSON object whose only key, "text", holds a
 * nullable string. Parsing notes whether "text" appeared. If it did, the constructor gets the
 * value that was read, even null. If it did not, a cached reflected default-argument constructor
 * lets the class supply its default.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Directions_Route_Leg_DurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Directions.Route.Leg.Duration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<Directions.Route.Leg.Duration>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("Directions.Route.Leg.Duration").append(')') }

  override fun fromJson(reader: JsonReader): Directions.Route.Leg.Duration {
    reader.beginObject()
    var text: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          // Only one bit is tracked, so the mask is set outright: 0xfffffffe means "text" was
          // present and -1 means it was not.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return Directions.Route.Leg.Duration(
          text = text
      )
    } else {
      // Example: {} leaves mask0 at -1, so the constructor receives text = null with bit 0 set,
      // and text takes its declared default rather than that null.
      val localConstructor: Constructor<Directions.Route.Leg.Duration> = this.constructorRef ?:
          Directions.Route.Leg.Duration::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          text,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Directions.Route.Leg.Duration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    // text is passed through unchanged, and the string adapter writes a null value as JSON null.
    nullableStringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
