/*
 * Converts Nearby.Schedule to and from a JSON object that holds an integer hub_id and one
 * working-hours object for each weekday. fromJson matches each key against the options table,
 * hands its value to intAdapter or workingHoursAdapter, and builds the Schedule only after the
 * whole object has been read. toJson writes the same eight keys in a fixed order. Both delegate
 * adapters are obtained once from the Moshi instance when the adapter is constructed, and every
 * call reuses them.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Nearby_ScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<Nearby.Schedule>() {
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Nearby.Schedule").append(')') }
  /**
   * The order of these names matters: selectName returns the index into this list, so 0 is hub_id
   * and 1 to 7 are monday to sunday, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hub_id", "monday", "tuesday",
      "wednesday", "thursday", "friday", "saturday", "sunday")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "hubId")

  /**
   * One adapter instance serves all seven weekday properties.
   */
  private val workingHoursAdapter: JsonAdapter<Nearby.Schedule.WorkingHours> =
      moshi.adapter<Nearby.Schedule.WorkingHours>(Nearby.Schedule.WorkingHours::class.java,
      emptySet(), "monday")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): Nearby.Schedule {
    reader.beginObject()
    // Each local starts as null, so a null after the loop means the key never appeared; a key that
    // is present with a JSON null value has already failed with unexpectedNull.
    var hubId_: Int? = null
    var monday_: Nearby.Schedule.WorkingHours? = null
    var tuesday_: Nearby.Schedule.WorkingHours? = null
    var wednesday_: Nearby.Schedule.WorkingHours? = null
    var thursday_: Nearby.Schedule.WorkingHours? = null
    var friday_: Nearby.Schedule.WorkingHours? = null
    var saturday_: Nearby.Schedule.WorkingHours? = null
    var sunday_: Nearby.Schedule.WorkingHours? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> hubId_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hubId", "hub_id", reader)
        1 -> monday_ = workingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monday", "monday", reader)
        2 -> tuesday_ = workingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tuesday", "tuesday", reader)
        3 -> wednesday_ = workingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wednesday", "wednesday", reader)
        4 -> thursday_ = workingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thursday", "thursday", reader)
        5 -> friday_ = workingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friday", "friday", reader)
        6 -> saturday_ = workingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saturday", "saturday", reader)
        7 -> sunday_ = workingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sunday", "sunday", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A result of -1 means the name is not in options; skipName drops the name and skipValue
          // drops its whole value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required, so an object without, for example, "sunday" is read to its end
    // and then fails with missingProperty.
    return Nearby.Schedule(
        hubId = hubId_ ?: throw Util.missingProperty("hubId", "hub_id", reader),
        monday = monday_ ?: throw Util.missingProperty("monday", "monday", reader),
        tuesday = tuesday_ ?: throw Util.missingProperty("tuesday", "tuesday", reader),
        wednesday = wednesday_ ?: throw Util.missingProperty("wednesday", "wednesday", reader),
        thursday = thursday_ ?: throw Util.missingProperty("thursday", "thursday", reader),
        friday = friday_ ?: throw Util.missingProperty("friday", "friday", reader),
        saturday = saturday_ ?: throw Util.missingProperty("saturday", "saturday", reader),
        sunday = sunday_ ?: throw Util.missingProperty("sunday", "sunday", reader)
    )
  }

  /**
   * A null Schedule is rejected here; as the message says, callers that need nulls must wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Nearby.Schedule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are always written in this order, whatever order they had when the object was
    // read.
    writer.beginObject()
    writer.name("hub_id")
    intAdapter.toJson(writer, value_.hubId)
    writer.name("monday")
    workingHoursAdapter.toJson(writer, value_.monday)
    writer.name("tuesday")
    workingHoursAdapter.toJson(writer, value_.tuesday)
    writer.name("wednesday")
    workingHoursAdapter.toJson(writer, value_.wednesday)
    writer.name("thursday")
    workingHoursAdapter.toJson(writer, value_.thursday)
    writer.name("friday")
    workingHoursAdapter.toJson(writer, value_.friday)
    writer.name("saturday")
    workingHoursAdapter.toJson(writer, value_.saturday)
    writer.name("sunday")
    workingHoursAdapter.toJson(writer, value_.sunday)
    writer.endObject()
  }
}
