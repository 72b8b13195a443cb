/*
 * Converts ConsentOptInRequest to and from a JSON object keyed hub_id, version and opted_in.
 * fromJson collects the keys in any order into nullable locals and builds the object only after
 * the closing brace, so a null or missing key throws instead of taking a default. toJson writes
 * the three keys in a fixed order, using adapters taken from the Moshi instance once at
 * construction.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentOptInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentOptInRequest>() {
  /**
   * selectName returns the index of a matched name: 0 for hub_id, 1 for version, 2 for opted_in,
   * and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hub_id", "version", "opted_in")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "hubId")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "version")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "optedId")

  override fun toString(): String {
      // The capacity of 41 is the exact length: 21 for the prefix, 19 for the type name and 1 for
      // the closing bracket.
      return StringBuilder(41).apply {
        append("GeneratedJsonAdapter(")
        append("ConsentOptInRequest")
        append(")")
      }.toString()
    }

  override fun fromJson(reader: JsonReader): ConsentOptInRequest {
      var hubId: String? = null
      var version: Int? = null
      var optedId: Boolean? = null
      reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws here
            // instead of reaching the constructor.
            0 -> hubId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hubId", "hub_id", reader)
          1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        2 -> optedId = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optedId", "opted_in", reader)
            -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      return ConsentOptInRequest(
          hubId = hubId ?: throw Util.missingProperty("hubId", "hub_id", reader),
          version = version ?: throw Util.missingProperty("version", "version", reader),
          optedId = optedId ?: throw Util.missingProperty("optedId", "opted_in", reader)
      )
    }

  override fun toJson(writer: JsonWriter, value_: ConsentOptInRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("hub_id")
      stringAdapter.toJson(writer, value_.hubId)
      writer.name("version")
      intAdapter.toJson(writer, value_.version)
      writer.name("opted_in")
      booleanAdapter.toJson(writer, value_.optedId)
    writer.endObject()
    }
  }
