/*
 * Converts HubUpdateRequest.Instance to and from a JSON object with snake_case keys. fromJson
 * walks the object's keys once and matches each against the options table by index. It keeps each
 * decoded value in a local nullable variable, then checks that every required field was seen
 * before building the instance. toJson writes all six keys in a fixed order. The four field
 * adapters are looked up once at construction and shared by both directions, with the double and
 * int adapters each serving two fields.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HubUpdateRequest_InstanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HubUpdateRequest.Instance>() {
    /**
     * The position of each key here is the branch number selectName returns in fromJson, for
     * example "optimal_capacity" is 3, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "latitude",
        "longitude", "optimal_capacity", "maximum_capacity", "make_public")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "optimalCapacity")

    /**
     * Looked up with the boxed Boolean type so that a JSON null can be read and written for
     * makePublic, the only optional field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "makePublic")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"HubUpdateRequest.Instance"})"
    }

    override fun fromJson(reader: JsonReader): HubUpdateRequest.Instance {
        // Every local starts as null, so after the loop a null still means the key never appeared
        // in the object.
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var optimalCapacity: Int? = null
        var maximumCapacity: Int? = null
        var makePublic: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch -1 is any key not in options: both the name and its value are skipped so the
            // reader lines up on the next key, which means unknown keys are ignored rather than
            // rejected.
            when (reader.selectName(options)) {
                -1 ->
                    {
                        reader.skipName()
                        reader.skipValue()
                    }
                0 ->
                    {
                        name = stringAdapter.fromJson(reader)
                        // An explicit JSON null for a required field fails at once, naming both
                        // the Kotlin property and the JSON key.
                        if ((name == null)) {
                            throw Util.unexpectedNull("name", "name", reader)
                        }

                    }
                1 ->
                    {
                        latitude = doubleAdapter.fromJson(reader)
                        if ((latitude == null)) {
                            throw Util.unexpectedNull("latitude", "latitude", reader)
                        }
                    }
                2 ->
                    {
                        longitude = doubleAdapter.fromJson(reader)
                        if ((longitude == null)) {
                           throw Util.unexpectedNull("longitude", "longitude", reader)
                        }
                    }
                3 ->
                    {
                        optimalCapacity = intAdapter.fromJson(reader)
                        if ((optimalCapacity == null)) {
                           throw Util.unexpectedNull("optimalCapacity",
                                    "optimal_capacity", reader)
                        }

                     }
                4 ->
                    {
                        maximumCapacity = intAdapter.fromJson(reader)
                        if ((maximumCapacity == null)) {
                           throw Util.unexpectedNull("maximumCapacity",
                                    "maximum_capacity", reader)
                        }
                    }
                5 ->
                    {
                        // There is no null check here or after the loop, so an absent
                        // "make_public" and an explicit null both leave makePublic null.
                        makePublic = nullableBooleanAdapter.fromJson(reader)
                    }
            }
        }
        reader.endObject()
        // These checks run after endObject to catch required keys that never appeared; their order
        // decides which one is reported, e.g. an object holding only "make_public" fails on name.
        if ((name == null)) {
            throw Util.missingProperty("name", "name", reader)
        }

        if ((latitude == null)) {
            throw Util.missingProperty("latitude", "latitude", reader)
        }

        if ((longitude == null)) {
            throw Util.missingProperty("longitude", "longitude", reader)
        }

        if ((optimalCapacity == null)) {
            throw Util.missingProperty("optimalCapacity", "optimal_capacity", reader)
        }

        if ((maximumCapacity == null)) {
            throw Util.missingProperty("maximumCapacity", "maximum_capacity", reader)
        }
        // A repeated key is not rejected; its later value overwrites the earlier one before the
        // instance is built.
        return HubUpdateRequest.Instance(name, latitude,
            longitude, optimalCapacity, maximumCapacity, makePublic)
    }

    override fun toJson(writer: JsonWriter, value_: HubUpdateRequest.Instance?) {
        // A null top-level value is refused here; a caller that needs nulls must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("optimal_capacity")
        intAdapter.toJson(writer, value_.optimalCapacity)
        writer.name("maximum_capacity")
        intAdapter.toJson(writer, value_.maximumCapacity)
        writer.name("make_public")
        // Goes through the nullable adapter, so a null makePublic is handed to the writer as a
        // JSON null rather than failing.
        nullableBooleanAdapter.toJson(writer, value_.makePublic)
        writer.endObject()
    }
}
