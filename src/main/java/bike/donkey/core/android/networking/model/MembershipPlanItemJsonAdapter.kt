/*
 * Converts MembershipPlanItem to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each against a fixed name table, reads the values through four shared adapters and
 * builds the item once the object closes. toJson writes all ten keys back in table order.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MembershipPlanItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MembershipPlanItem>() {
  /**
   * Each name's index here is its branch number in fromJson's when, so inserting or reordering a
   * key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicle_type", "item_name",
      "item_description", "rides_count", "free_time", "limited", "time_limit", "custom_pricing",
      "custom_price", "custom_step")

  /**
   * Shared by all four text fields, so a JSON null is accepted for each of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vehicleTypeEntry")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ridesCount")

  /**
   * Serves freeTime, timeLimit and customStep; its result is treated as non-null below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "freeTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLimited")

  /**
   * The capacity 40 is the exact length of GeneratedJsonAdapter(MembershipPlanItem).
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MembershipPlanItem").append(')') }

  public override fun fromJson(reader: JsonReader): MembershipPlanItem {
    var vehicleTypeEntry: String? = null
    var name: String? = null
    var description: String? = null
    var ridesCount: Int? = null
    // Starting values match the data class defaults, so a missing key gives the value the
    // constructor would: {"item_name":"Basic"} yields name Basic, freeTime 0, isLimited false and
    // the other text fields null.
    var freeTime: Long = 0L
    var isLimited: Boolean = false
    var timeLimit: Long = 0L
    var hasCustomPricing: Boolean = false
    var customPriceValue: String? = null
    var customStep: Long = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index into options, or -1 for an unknown key; a key seen
      // twice is overwritten by its later value.
      when (reader.selectName(options)) {
        0 -> vehicleTypeEntry = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> ridesCount = nullableIntAdapter.fromJson(reader)
        // A null from a non-null field's adapter is rejected with an error naming both the
        // property and its JSON key.
        4 -> freeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeTime",
            "free_time", reader)
        5 -> isLimited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLimited",
            "limited", reader)
        6 -> timeLimit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeLimit",
            "time_limit", reader)
        7 -> hasCustomPricing = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasCustomPricing", "custom_pricing", reader)
        8 -> customPriceValue = nullableStringAdapter.fromJson(reader)
        9 -> customStep = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customStep",
            "custom_step", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the value as well leaves the reader at the next name, so unknown keys are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MembershipPlanItem(
        vehicleTypeEntry = vehicleTypeEntry,
        name = name,
        description = description,
        ridesCount = ridesCount,
        freeTime = freeTime,
        isLimited = isLimited,
        timeLimit = timeLimit,
        hasCustomPricing = hasCustomPricing,
        customPriceValue = customPriceValue,
        customStep = customStep,
    )
  }

  /**
   * Each call writes all ten keys in options order; null text or ridesCount values are passed to
   * the nullable adapters rather than being skipped here.
   */
  public override fun toJson(writer: JsonWriter, value_: MembershipPlanItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicle_type")
    nullableStringAdapter.toJson(writer, value_.vehicleTypeEntry)
    writer.name("item_name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("item_description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("rides_count")
    nullableIntAdapter.toJson(writer, value_.ridesCount)
    writer.name("free_time")
    longAdapter.toJson(writer, value_.freeTime)
    writer.name("limited")
    booleanAdapter.toJson(writer, value_.isLimited)
    writer.name("time_limit")
    longAdapter.toJson(writer, value_.timeLimit)
    writer.name("custom_pricing")
    booleanAdapter.toJson(writer, value_.hasCustomPricing)
    writer.name("custom_price")
    nullableStringAdapter.toJson(writer, value_.customPriceValue)
    writer.name("custom_step")
    longAdapter.toJson(writer, value_.customStep)
    writer.endObject()
  }
}
