/*
 * Reads and writes EvleRix objects with the same mask technique as DiscountJsonAdapter, spread
 * over ten properties. fromJson keeps one local per property and clears bit n of mask0 when
 * options index n is read. It then builds the EvleRix directly when all ten keys were present, or
 * otherwise through a reflectively found default-argument constructor cached in constructorRef.
 * toJson writes the ten keys in a fixed order, using four shared adapters: Int, nullable String,
 * List of String, and Long.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps EvleRix to and from its snake_case JSON form. Keys it doesn't know are skipped on read.
 */
public class EvleRixJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EvleRix>() {
  /**
   * The index of each name here is the when branch that handles it, so reordering this list would
   * assign values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "supported_vehicle_types", "short_description", "full_description", "footnote", "currency",
      "price", "duration", "tag")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The element type is built with Types.newParameterizedType because List<String> cannot be named
   * as a plain class at runtime.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "supportedVehicleTypeValues")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "duration")

  @Volatile
  private var constructorRef: Constructor<EvleRix>? = null

  override fun fromJson(reader: JsonReader): EvleRix {
    // Placeholder values such as 0 and 0L never reach EvleRix when their key is missing, because
    // the set mask bit makes the constructor use the declared default.
    var id: Int? = 0
    var name: String? = null
    var supportedVehicleTypeValues: List<String>? = null
    var shortDescription: String? = null
    var fullDescription: String? = null
    var footnote: String? = null
    var currencyCode: String? = null
    var priceValue: String? = null
    var duration: Long? = 0L
    var tag: String? = null
    // Ten properties use bits 0 through 9; the options index gives the bit, so duration (index 8)
    // clears bit 8 with 0xfffffeff.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // The list itself may not be null: an explicit null throws and names both
          // supportedVehicleTypeValues and supported_vehicle_types. Missing keys are handled by
          // the mask instead.
          supportedVehicleTypeValues = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("supportedVehicleTypeValues", "supported_vehicle_types",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shortDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          fullDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          footnote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          currencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          priceValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // Like id, duration rejects an explicit JSON null. A number is read as a Long, so values
          // beyond the Int range are accepted here.
          duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          tag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xfffffc00 means bits 0 through 9 are all cleared. If only id and name were sent,
    // the mask is 0xfffffffc and the reflective path runs.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with reflection-compatible argument types are present
      return EvleRix(
          id!!,
          name,
          supportedVehicleTypeValues!!,
          shortDescription,
          fullDescription,
          footnote,
          currencyCode,
          priceValue,
          duration!!,
          tag
      )
    }
    // The constructor's parameters are the ten property types, then the Int mask, then Kotlin's
    // default-constructor marker, in that order.
    val constructorRef = this.constructorRef ?:
        EvleRix::class.java.getDeclaredConstructor(Int::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Long::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // mask0 tells the constructor which arguments to replace with defaults, and the trailing null
    // fills the marker parameter.
    return constructorRef.newInstance(
        id,
        name,
        supportedVehicleTypeValues,
        shortDescription,
        fullDescription,
        footnote,
        currencyCode,
        priceValue,
        duration,
        tag,
        mask0,
        null 
    )
  }

  override fun toJson(writer: JsonWriter, `value`: EvleRix?) {
    // Writing a null EvleRix directly throws; wrapping with nullSafe() is required for nullable
    // values.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, `value`.id)

    writer.name("name")
    nullableStringAdapter.toJson(writer, `value`.name)

    writer.name("supported_vehicle_types")
    listOfStringAdapter.toJson(writer, `value`.supportedVehicleTypeValues)

    writer.name("short_description")
    nullableStringAdapter.toJson(writer, `value`.shortDescription)

    writer.name("full_description")
    nullableStringAdapter.toJson(writer, `value`.fullDescription)

    writer.name("footnote")
    nullableStringAdapter.toJson(writer, `value`.footnote)

    writer.name("currency")
    nullableStringAdapter.toJson(writer, `value`.currencyCode)

    writer.name("price")
    nullableStringAdapter.toJson(writer, `value`.priceValue)

    writer.name("duration")
    longAdapter.toJson(writer, `value`.duration)

    writer.name("tag")
    nullableStringAdapter.toJson(writer, `value`.tag)

    writer.endObject()
  }

  /**
   * The capacity 29 matches "GeneratedJsonAdapter(EvleRix)", which is 21 + 7 + 1 characters.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("EvleRix").append(')') }
}
