/*
 * Bridges org.json's JSONObject and Moshi by passing raw JSON text. Reading copies the next
 * value's source as UTF-8 into a JSONObject. Writing streams the object's string form, UTF-8
 * encoded, into the writer's value sink.
 */
package bike.donkey.core.android.networking.serializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.json.JSONObject

class JsonObjectAdapter : JsonAdapter<JSONObject>() {
    override fun fromJson(reader: JsonReader): JSONObject {
        return JSONObject(reader.nextSource().readUtf8())
    }

    override fun toJson(writer: JsonWriter, value: JSONObject?) {
        val bytes = value?.toString()?.toByteArray()
        if (bytes != null) {
            writer.valueSink().use { it.write(bytes) }
        } else {
            writer.nullValue()
        }
    }
}
