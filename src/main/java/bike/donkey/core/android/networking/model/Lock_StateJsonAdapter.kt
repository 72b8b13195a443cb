/*
 * Converts Lock.State to and from a JSON object with a single "state" key. The key may be absent,
 * null or a string, and each case maps straight onto the nullable text without any defaults mask.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Lock_StateJsonAdapter(moshi: Moshi) : JsonAdapter<Lock.State>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "state"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "stateText")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Lock.State").append(')') }

  override fun fromJson(reader: JsonReader): Lock.State {
    reader.beginObject()
    var stateText: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "state" key overwrites the earlier value, so the last one wins.
        0 -> stateText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Lock.State(
      stateText = stateText
    )
  }

  override fun toJson(writer: JsonWriter, value: Lock.State?) {
    // A null State is rejected; nullable writing needs the adapter wrapped in nullSafe.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.stateText)
    writer.endObject()
  }
}
