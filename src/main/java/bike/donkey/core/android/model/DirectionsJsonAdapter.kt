/*
 * Reads and writes Directions as a JSON object whose only known key is routes, passing the list to
 * Moshi's adapter for List<Route>. fromJson skips unknown keys and notes in a bitmask whether
 * routes appeared. If it did, fromJson calls the public constructor. If not, it calls Kotlin's
 * default-argument constructor, found once by reflection and cached. toJson always writes the
 * routes key, as null when the list is null.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

@Suppress("unused")
class DirectionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Directions>() {
    /**
     * selectName returns 0 for routes and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("routes")

    private val nullableListOfRouteAdapter: JsonAdapter<List<Directions.Route>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Directions.Route::class.java), emptySet(), "routes")

    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(").append("Directions").append(')') }

    override fun fromJson(reader: JsonReader): Directions {
        var routes: List<Directions.Route>? = null
        // Each bit still set marks a property absent from the JSON, left to the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    routes = nullableListOfRouteAdapter.fromJson(reader)
                    // Marks routes as present even for an explicit null, so a present null still
                    // takes the direct constructor path.
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return Directions(routes)
        } else {
            val localConstructor: Constructor<Directions> = this.constructorRef ?:
                Directions::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Example: {} leaves mask0 at -1, so bit 0 tells the constructor to use the routes
            // default of null; the final null fills the marker parameter.
            return localConstructor.newInstance(routes, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Directions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("routes")
        nullableListOfRouteAdapter.toJson(writer, value_.routes)
        writer.endObject()
    }

    /**
     * Set on the first read that lacks routes; volatile so other threads see the cached value, and
     * concurrent first calls just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<Directions>? = null
}
