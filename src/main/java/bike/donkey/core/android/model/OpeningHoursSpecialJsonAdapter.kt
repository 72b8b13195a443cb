/*
 * Converts OpeningHoursSpecial to and from a JSON object with the keys start_date, end_date,
 * start_hour, start_minute, end_hour and end_minute. fromJson reads the keys in any order, skips
 * unknown ones and keeps a bit mask of which of the four int fields it saw. toJson always writes
 * all six keys. If every int was present, fromJson calls the primary constructor directly;
 * otherwise it looks up the Kotlin synthetic default constructor by reflection, caches it and
 * passes the mask so that constructor fills in the missing values.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
public class OpeningHoursSpecialJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpeningHoursSpecial>() {
  /**
   * The order matters because selectName returns the index of the matched key in this list, and
   * the branches 0 to 5 in fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date",
      "start_hour", "start_minute", "end_hour", "end_minute")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "startDateRaw")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "startHour")

  @Volatile
  private var constructorRef: Constructor<OpeningHoursSpecial>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OpeningHoursSpecial").append(')') }

  public override fun fromJson(reader: JsonReader): OpeningHoursSpecial {
    var startDateRaw: String? = null
    var endDateRaw: String? = null
    var startHour: Int? = 0
    var startMinute: Int? = 0
    var endHour: Int? = 0
    var endMinute: Int? = 0
    // Every bit starts set, and reading start_hour, start_minute, end_hour or end_minute clears
    // bit 2, 3, 4 or 5, which matches that parameter's position in the constructor.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped along with its whole value, so extra fields in the payload
          // do not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here at once, while a missing date fails only after the
        // object has ended.
        0 -> startDateRaw = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startDateRaw", "start_date", reader)
        1 -> endDateRaw = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endDateRaw", "end_date", reader)
        2 -> {
          startHour = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startHour",
              "start_hour", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          startMinute = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startMinute",
              "start_minute", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          endHour = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endHour", "end_hour",
              reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          endMinute = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endMinute",
              "end_minute", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // All four defaulted int properties were present in the JSON
    if (mask0 == 0xffffffc3.toInt()) {
      // Clearing bits 2 to 5 from -1 leaves exactly 0xffffffc3, so only an object with all four
      // ints gets here, and no reflection is needed.
      return OpeningHoursSpecial(
          startDateRaw = startDateRaw ?: throw Util.missingProperty("startDateRaw", "start_date",
              reader),
          endDateRaw = endDateRaw ?: throw Util.missingProperty("endDateRaw", "end_date", reader),
          startHour = startHour!!,
          startMinute = startMinute!!,
          endHour = endHour!!,
          endMinute = endMinute!!
      )
    }
    // For example, if only start_hour and start_minute are present, the mask is 0xfffffff3, so
    // bits 4 and 5 stay set and the synthetic constructor uses the defaults for endHour and
    // endMinute.
    val localConstructorRef = this.constructorRef ?:
        OpeningHoursSpecial::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .apply { this@OpeningHoursSpecialJsonAdapter.constructorRef = this }
    // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter of the synthetic
    // constructor.
    return localConstructorRef.newInstance(
        startDateRaw ?: throw Util.missingProperty("startDateRaw", "start_date", reader),
        endDateRaw ?: throw Util.missingProperty("endDateRaw", "end_date", reader),
        startHour,
        startMinute,
        endHour,
        endMinute,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OpeningHoursSpecial?) {
    // This only writes non-null values; wrapping the adapter with nullSafe makes a null value
    // write JSON null instead.
    if(value_==null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("start_date")
    stringAdapter.toJson(writer, value_.startDateRaw)
    writer.name("end_date")
    stringAdapter.toJson(writer, value_.endDateRaw)
    writer.name("start_hour")
    intAdapter.toJson(writer, value_.startHour)
    writer.name("start_minute")
    intAdapter.toJson(writer, value_.startMinute)
    writer.name("end_hour")
    intAdapter.toJson(writer, value_.endHour)
    writer.name("end_minute")
    intAdapter.toJson(writer, value_.endMinute)
    writer.endObject()
  }
}
