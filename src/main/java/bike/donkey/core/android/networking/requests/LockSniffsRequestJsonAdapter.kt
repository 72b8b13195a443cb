/*
 * Converts LockSniffsRequest to and from a JSON object with the single key "lock_scans". Reading
 * skips any other key and requires the list to be present and non-null. Writing emits only that
 * key. Each list element is read and written by the adapter that moshi supplies for Sniff, through
 * the list adapter built at construction.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LockSniffsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LockSniffsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lock_scans")

    /**
     * Asking for the parameterized type List<Sniff> rather than a raw List makes moshi return a
     * list adapter that hands each element to the Sniff adapter.
     */
    private val listOfSniffAdapter: JsonAdapter<List<LockSniffsRequest.Sniff>> =
        moshi.adapter<List<LockSniffsRequest.Sniff>>(Types.newParameterizedType(List::class.java,
            LockSniffsRequest.Sniff::class.java), emptySet(), "lockSniffs")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"LockSniffsRequest"})"
    }

    override fun fromJson(reader: JsonReader): LockSniffsRequest {
        var lockSniffs: List<LockSniffsRequest.Sniff>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->
                    {
                        reader.skipName()
                        reader.skipValue()
                    }
                0 ->
                    {
                        lockSniffs = listOfSniffAdapter.fromJson(reader)
                        // An explicit "lock_scans": null fails here, while an empty array passes
                        // and gives an empty list.
                        if ((lockSniffs == null)) {
                            throw Util.unexpectedNull("lockSniffs", "lock_scans",
                                    reader)
                        }
                    }
            }
        }
        reader.endObject()
        // Catches an object without the key, so {} fails rather than producing an empty batch.
        if ((lockSniffs == null)) {
           throw Util.missingProperty("lockSniffs", "lock_scans", reader)
        }
        return LockSniffsRequest(lockSniffs)
    }

    override fun toJson(writer: JsonWriter, value_: LockSniffsRequest?) {
        // A null top-level value is refused; a caller that needs nulls must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lock_scans")
        listOfSniffAdapter.toJson(writer, value_.lockSniffs)
        writer.endObject()
    }
}
