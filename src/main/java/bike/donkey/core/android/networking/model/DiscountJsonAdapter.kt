/*
 * Converts Discount to and from a JSON object with snake_case keys. fromJson walks the object's
 * keys and matches each one against options by index. It reads the value with the shared Int or
 * nullable String adapter and clears that property's bit in mask0, and it skips unknown keys.
 * After the object closes, mask0 decides how to build the result. If all six keys were seen, the
 * primary constructor is called directly; otherwise Kotlin's default-argument constructor is found
 * once by reflection, cached, and given the mask so that absent properties take their declared
 * defaults.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DiscountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Discount>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson: 0 is source_id and 5 is max_vehicles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("source_id", "source_name",
      "source_type", "percentage", "code", "max_vehicles")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sourceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sourceName")

  @Volatile
  private var constructorRef: Constructor<Discount>? = null

  override fun fromJson(reader: JsonReader): Discount {
    // These zeros are only placeholders. If a key is missing, its mask bit stays set and the
    // constructor uses the declared default instead, so sourceId becomes -1, not 0.
    var sourceId: Int? = 0
    var sourceName: String? = null
    var sourceTypeValue: String? = null
    var percentage: Int? = 0
    var code: String? = null
    var maxVehicles: Int? = 0
    // Every bit starts set, and each branch below clears bit n for options index n. If a key
    // appears twice, the later value overwrites the earlier one and the bit simply stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for an Int property fails with the exception from
          // Util.unexpectedNull, naming both sourceId and source_id. Null is accepted only for the
          // String properties.
          sourceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
              "source_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          sourceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sourceTypeValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          percentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
              "percentage", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          maxVehicles = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxVehicles",
              "max_vehicles", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xffffffc0 means the low six bits are all cleared, so every key was present. For
    // example, {"source_id":3,"percentage":10} clears only bits 0 and 3, which gives 0xfffffff6
    // and takes the reflective path below.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with reflection-compatible argument types are present
      return Discount(
          sourceId!!,
          sourceName,
          sourceTypeValue,
          percentage!!,
          code,
          maxVehicles!!
      )
    }
    // The parameters are the six properties, then the Int mask, then the marker type that Kotlin's
    // default-argument constructor takes.
    val constructorRef = this.constructorRef ?:
        Discount::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, Int::class.java, String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // A set bit in mask0 makes the constructor ignore the passed argument and use the default. In
    // the example above, bits 1, 2, 4 and 5 give sourceName, sourceTypeValue and code null and
    // give maxVehicles 0. The final null fills the marker slot.
    return constructorRef.newInstance(
        sourceId,
        sourceName,
        sourceTypeValue,
        percentage,
        code,
        maxVehicles,
        mask0,
        null 
    )
  }

  override fun toJson(writer: JsonWriter, `value`: Discount?) {
    // A null Discount is rejected here; callers that need to write null must use nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("source_id")
    intAdapter.toJson(writer, `value`.sourceId)

    writer.name("source_name")
    nullableStringAdapter.toJson(writer, `value`.sourceName)

    writer.name("source_type")
    nullableStringAdapter.toJson(writer, `value`.sourceTypeValue)

    writer.name("percentage")
    intAdapter.toJson(writer, `value`.percentage)

    writer.name("code")
    nullableStringAdapter.toJson(writer, `value`.code)

    writer.name("max_vehicles")
    intAdapter.toJson(writer, `value`.maxVehicles)

    writer.endObject()
  }

  /**
   * The capacity 30 is exactly the length of "GeneratedJsonAdapter(Discount)", which is 21 + 8 + 1
   * characters.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Discount").append(')') }
}
