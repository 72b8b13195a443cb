/*
 * Converts ProblemReportRequest.Instance to and from a JSON object with snake_case keys, handing
 * each value to a child adapter fetched from Moshi once, when the adapter is built. fromJson reads
 * the fields into locals and clears one mask bit for each optional key it sees. If all four
 * optional keys were present it calls the constructor directly; otherwise it uses the Kotlin
 * defaults constructor, found by reflection and then cached. toJson writes the five keys in a
 * fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProblemReportRequest_InstanceJsonAdapter(moshi: Moshi) : JsonAdapter<ProblemReportRequest.Instance>() {
  /**
   * The order matters because selectName returns an index into this list: 0 is problem_issue_ids
   * and 4 is longitude, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("problem_issue_ids", "rental_id",
      "comment", "latitude", "longitude")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "issueIds")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rentalId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Holds the constructor after the first reflective lookup, so later objects with missing keys
   * skip getDeclaredConstructor. It is volatile so that a reference stored by one thread is seen
   * by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ProblemReportRequest.Instance>? = null

  /**
   * The capacity of 51 is exactly the length of
   * "GeneratedJsonAdapter(ProblemReportRequest.Instance)".
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProblemReportRequest.Instance").append(')') }

  override fun fromJson(reader: JsonReader): ProblemReportRequest.Instance {
    var issueIds: List<Int>? = null
    var rentalId: Int? = null
    var comment: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    // Bits 1 to 4 stand for rentalId, comment, latitude and longitude, and a bit that stays set
    // means that key was absent. Bit 0, for issueIds, is never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          issueIds = listOfIntAdapter.fromJson(reader)
          if (issueIds == null) {
            throw Util.unexpectedNull("issueIds", "problem_issue_ids", reader)
          }
        }
        1 -> {

          // An explicit JSON null still clears the bit, so the property becomes null rather than
          // taking its default.
          rentalId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {

          comment = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {

          latitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {

          longitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, meaning all four optional keys were read. With
    // only problem_issue_ids and comment present, the mask is 0xfffffffb and the reflective path
    // runs.
    if (mask == 0xffffffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProblemReportRequest.Instance(
          issueIds = issueIds ?: throw Util.missingProperty("issueIds", "problem_issue_ids", reader),
          rentalId = rentalId,
          comment = comment,
          latitude = latitude,
          longitude = longitude)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ProblemReportRequest.Instance::class.java.getDeclaredConstructor(
          List::class.java, Integer::class.javaObjectType, String::class.java, Double::class.javaObjectType,
          Double::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          issueIds ?: throw Util.missingProperty("issueIds", "problem_issue_ids", reader),
          rentalId,
          comment,
          latitude,
          longitude,
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Null values of the nullable fields are passed to their adapters, and whether the key then
   * appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ProblemReportRequest.Instance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("problem_issue_ids")
    listOfIntAdapter.toJson(writer, value_.issueIds)
    writer.name("rental_id")
    nullableIntAdapter.toJson(writer, value_.rentalId)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
