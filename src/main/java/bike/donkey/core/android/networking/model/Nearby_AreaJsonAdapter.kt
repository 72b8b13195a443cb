/*
 * Converts Nearby.Area to and from JSON, using one nullable string adapter for both corner keys.
 * fromJson clears a mask bit for each corner key it sees. It calls the plain constructor only when
 * both keys were present. Otherwise it uses the cached default-argument constructor, which fills
 * missing corners with their null defaults.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for [Nearby.Area].
 */
public class Nearby_AreaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Nearby.Area>() {
  /**
   * selectName returns the position in this list, so 0 is top_right and 1 is bottom_left.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("top_right", "bottom_left")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "northeast")

  @Volatile
  private var constructorRef: Constructor<Nearby.Area>? = null

  /**
   * 33 is the exact length of GeneratedJsonAdapter(Nearby.Area).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Nearby.Area").append(')') }

  override fun fromJson(reader: JsonReader): Nearby.Area {
    var northeast: String? = null
    var southwest: String? = null
    // Bit 0 stands for northeast and bit 1 for southwest; a set bit asks the constructor for the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          northeast = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          southwest = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has both low bits cleared; with only top_right present the mask is -2, and the reflective
    // path runs.
    if (mask0 == -4) {
      return Nearby.Area(
        northeast = northeast,
        southwest = southwest,
      )
    }
    val localConstructor = constructorRef ?:
        Nearby.Area::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
      northeast,
      southwest,
      mask0,
      null
    )
  }

  /**
   * Both keys are always written, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: Nearby.Area?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top_right")
    nullableStringAdapter.toJson(writer, value_.northeast)
    writer.name("bottom_left")
    nullableStringAdapter.toJson(writer, value_.southwest)
    writer.endObject()
  }
}
