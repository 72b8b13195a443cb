/*
 * Converts Directions.Route.Leg.Distance to and from a JSON object holding a single integer under
 * "value". If "value" is missing, the class supplies its default through a reflected
 * default-argument constructor that is looked up once and cached.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Directions_Route_Leg_DistanceJsonAdapter(moshi: Moshi) :
    JsonAdapter<Directions.Route.Leg.Distance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<Directions.Route.Leg.Distance>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("Directions.Route.Leg.Distance").append(')') }

  override fun fromJson(reader: JsonReader): Directions.Route.Leg.Distance {
    // Starts at 0 because the reflected constructor takes a primitive int. If "value" never
    // appears, mask0 stays -1 and the constructor uses the default in place of this 0.
    var value__: Int? = 0
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A "value": null fails with Moshi's unexpected-null error instead of storing null in
          // the non-null Int.
          value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
          // With only one field, assigning the cleared mask outright gives the same result as
          // and-ing it into -1, and a repeated key also gives the same result.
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
      return Directions.Route.Leg.Distance(
          value__!!
      )
    } else {
      val localConstructor: Constructor<Directions.Route.Leg.Distance> = this.constructorRef ?:
          Directions.Route.Leg.Distance::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          value__,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Directions.Route.Leg.Distance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    this.intAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
