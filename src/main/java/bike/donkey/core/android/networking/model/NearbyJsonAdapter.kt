/*
 * Converts Nearby to and from JSON by handing each field to a Moshi adapter obtained once at
 * construction. fromJson records in a bit mask whether the defaulted schedules field was seen. It
 * then builds the result through either the ordinary constructor or Kotlin's reflective
 * default-argument constructor, which it caches.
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
 * Generated JSON adapter for [Nearby].
 */
public class NearbyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Nearby>() {
  /**
   * Order matters: selectName returns the position in this list, which the when in fromJson
   * switches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hubs", "accounts", "schedules",
      "applied_filter")

  private val listOfHubSpotAdapter: JsonAdapter<List<HubSpot>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HubSpot::class.java), emptySet(),
      "hubSpots")

  private val listOfAccountAdapter: JsonAdapter<List<Account>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Account::class.java), emptySet(),
      "accounts")

  private val nullableListOfScheduleAdapter: JsonAdapter<List<Nearby.Schedule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Nearby.Schedule::class.java),
      emptySet(), "scheduleValues")

  private val nullableAreaAdapter: JsonAdapter<Nearby.Area?> = moshi.adapter(Nearby.Area::class.java,
      emptySet(), "area")

  @Volatile
  private var constructorRef: Constructor<Nearby>? = null

  /**
   * 28 is the exact length of GeneratedJsonAdapter(Nearby).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Nearby").append(')') }

  override fun fromJson(reader: JsonReader): Nearby {
    var hubSpots: List<HubSpot>? = null
    var accounts: List<Account>? = null
    var scheduleValues: List<Nearby.Schedule>? = null
    var area: Nearby.Area? = null
    // A set bit asks for that parameter's default; only bit 2, for scheduleValues, is ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A hubs key with a null value fails here, while a missing hubs key fails only after the
          // object ends.
          hubSpots =
              listOfHubSpotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hubSpots", "hubs",
              reader)
        }
        1 -> {
          accounts = listOfAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts",
              "accounts", reader)
        }
        2 -> {
          scheduleValues = nullableListOfScheduleAdapter.fromJson(reader)
          // -5 clears bit 2, marking schedules as supplied even when its JSON value is null.
          mask0 = mask0 and -5
        }
        // area has no default, so a missing key leaves it null without touching the mask.
        3 -> area = nullableAreaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -5 only when schedules was read, so the plain constructor is enough; an
    // object without that key keeps -1 and takes the reflective path.
    if (mask0 == -5) {
      return Nearby(
        hubSpots = hubSpots ?: throw Util.missingProperty("hubSpots", "hubs", reader),
        accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
        scheduleValues = scheduleValues,
        area = area,
      )
    }
    // The signature is the four properties, the int mask and the marker parameter that Kotlin adds
    // to default-argument constructors.
    val localConstructor = constructorRef ?:
        Nearby::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java,
        Nearby.Area::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    return localConstructor.newInstance(
      hubSpots ?: throw Util.missingProperty("hubSpots", "hubs", reader),
      accounts ?: throw Util.missingProperty("accounts", "accounts", reader),
      scheduleValues,
      area,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Nearby?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hubs")
    listOfHubSpotAdapter.toJson(writer, value_.hubSpots)
    writer.name("accounts")
    listOfAccountAdapter.toJson(writer, value_.accounts)
    writer.name("schedules")
    nullableListOfScheduleAdapter.toJson(writer, value_.scheduleValues)
    writer.name("applied_filter")
    nullableAreaAdapter.toJson(writer, value_.area)
    writer.endObject()
  }
}
