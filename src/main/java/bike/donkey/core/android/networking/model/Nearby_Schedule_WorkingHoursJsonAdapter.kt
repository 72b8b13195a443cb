/*
 * Converts Nearby.Schedule.WorkingHours to and from a JSON object with an opening_hours string and
 * a closed_all_day boolean. fromJson records in a bitmask which keys it read. When both keys were
 * read, it calls the normal constructor. Otherwise it uses a reflected constructor that takes the
 * mask, so the properties that were missing take their defaults. That constructor is looked up
 * once and cached in a volatile field that all threads share.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Nearby_Schedule_WorkingHoursJsonAdapter(moshi: Moshi) :
    JsonAdapter<Nearby.Schedule.WorkingHours>() {
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("Nearby.Schedule.WorkingHours").append(')') }
  private val options: JsonReader.Options = JsonReader.Options.of("opening_hours", "closed_all_day")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "openingHoursValue")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isClosed")

  @Volatile
  private var constructorRef: Constructor<Nearby.Schedule.WorkingHours>? = null

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): Nearby.Schedule.WorkingHours {
    // When closed_all_day is absent, false is only a placeholder, because its mask bit stays set
    // and the default is used instead.
    var isClosed_: Boolean = false
    reader.beginObject()
    var openingHoursValue_: String? = null
    // Bits stay set for properties that were not read and take their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          openingHoursValue_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingHoursValue", "opening_hours", reader)
          // This clears bit 0 (opening_hours): -1 (0xffffffff) becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isClosed_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClosed", "closed_all_day", reader)
          // This clears bit 1 (closed_all_day): for example, 0xfffffffe becomes 0xfffffffc.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are clear, so both keys were read. If only closed_all_day was
    // read, the mask is 0xfffffffe, and the reflected constructor fills in the default for
    // opening_hours.
    if (mask0 == 0xfffffffc.toInt()) {
      return Nearby.Schedule.WorkingHours(
          openingHoursValue = openingHoursValue_ as String,
          isClosed = isClosed_
      )
    } else {
      // The parameter list is the two properties, then the int mask, then the marker type.
      val localConstructor: Constructor<Nearby.Schedule.WorkingHours> = this.constructorRef
          ?: Nearby.Schedule.WorkingHours::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // openingHoursValue_ may be null here when its key was absent; its set mask bit tells the
      // constructor to ignore it.
      return localConstructor.newInstance(
          openingHoursValue_,
          isClosed_,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Nearby.Schedule.WorkingHours?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, including closed_all_day when it is false.
    writer.beginObject()
    writer.name("opening_hours")
    stringAdapter.toJson(writer, value_.openingHoursValue)
    writer.name("closed_all_day")
    booleanAdapter.toJson(writer, value_.isClosed)
    writer.endObject()
  }
}
