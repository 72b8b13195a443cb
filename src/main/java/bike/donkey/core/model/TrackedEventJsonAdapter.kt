/*
 * Reads and writes TrackedEvent as JSON under its snake_case keys without reflecting over its
 * fields. fromJson records which of the five keys appeared in a bitmask. When all of them
 * appeared, it calls the normal constructor; otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached. toJson writes the five keys in a fixed order and rejects a null
 * event.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class TrackedEventJsonAdapter(moshi: Moshi) : JsonAdapter<TrackedEvent>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_name", "happened_at", "latitude", "longitude",
      "accuracy")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "accuracy")

  /**
   * The defaults constructor is looked up on first need and cached here, so later partial objects
   * skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TrackedEvent>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TrackedEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): TrackedEvent {
    var name: String? = null
    var happenedAt: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var accuracy: Float? = null
    // Every bit starts set, meaning "use default"; each key read clears its own bit (name bit 0,
    // happenedAt 1, latitude 2, longitude 3, accuracy 4).
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          happenedAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null still clears the bit, so latitude becomes null rather than the
          // 0.0 default.
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          accuracy = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched key is consumed together with its value, so the loop stays in step with
          // the stream.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five bits are cleared only when every key appeared, leaving 0xffffffe0, so no default is
    // needed.
    if (mask == 0xffffffe0.toInt()) {
      return TrackedEvent(
          name = name,
          happenedAt = happenedAt,
          latitude = latitude,
          longitude = longitude,
          accuracy = accuracy
      )
    } else {
      // Reflective call to the synthetic constructor, which fills in defaults for the fields missing in the mask
      val localConstructor = this.constructorRef
      // Example: only event_name and latitude present gives mask 0xfffffffa, so bits 1, 3 and 4
      // still ask for defaults: happenedAt null, longitude 0.0, accuracy 0.0f.
      val constructor = localConstructor
          ?: TrackedEvent::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Double::class.javaObjectType,
              Double::class.javaObjectType,
              Float::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The trailing mask and marker arguments match the extra int and marker parameters in the
      // lookup above.
      return constructor.newInstance(
          name,
          happenedAt,
          latitude,
          longitude,
          accuracy,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrackedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("happened_at")
    nullableStringAdapter.toJson(writer, value_.happenedAt)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("accuracy")
    nullableFloatAdapter.toJson(writer, value_.accuracy)
    writer.endObject()
  }
}
