/*
 * Each element is read and written through the supplied element adapter, so how T is handled
 * depends entirely on that adapter.
 */
package bike.donkey.core.android.networking.serializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import io.realm.RealmList

/**
 * [JsonAdapter] for Realm's `RealmList<T>`.
 *
 * This class serializes a RealmList as a regular list.
 */
internal class RealmListAdapter<T>(
    private val elementAdapter: JsonAdapter<T>
) : JsonAdapter<RealmList<T>>() {
    override fun fromJson(reader: JsonReader): RealmList<T> {
        return RealmList<T>().also { list ->
            reader.beginArray()
            while (reader.hasNext()) {
                // The cast is unchecked and only changes the static type; a null from the element
                // adapter is passed to add.
                list.add(elementAdapter.fromJson(reader) as T)
            }
            reader.endArray()
        }
    }

    override fun toJson(writer: JsonWriter, value: RealmList<T>?) {
        // A null list is written as an empty array, [], not as JSON null.
        writer.beginArray()
        value?.forEach { elementAdapter.toJson(writer, it) }
        writer.endArray()
    }
}
