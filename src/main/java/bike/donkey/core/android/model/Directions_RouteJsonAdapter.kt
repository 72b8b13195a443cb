/*
 * Reads and writes Directions.Route through three nested Moshi adapters, one each for legs, bounds
 * and overview_polyline. fromJson clears one mask bit per key it meets, so the final mask shows
 * which properties were absent. When all three appeared it calls the constructor directly;
 * otherwise it hands the mask to Kotlin's default-argument constructor, cached after one
 * reflective lookup. toJson writes all three keys in a fixed order, using null for absent values.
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
class Directions_RouteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Directions.Route>() {
    /**
     * The option order fixes the indices 0, 1 and 2 matched in fromJson, and each branch clears
     * the bit with that index, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("legs", "bounds", "overview_polyline")

    private val nullableListOfLegAdapter: JsonAdapter<List<Directions.Route.Leg>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Directions.Route.Leg::class.java), emptySet(), "legs")

    private val nullableBoundsAdapter: JsonAdapter<Directions.Route.Bounds?> =
        moshi.adapter(Directions.Route.Bounds::class.java, emptySet(), "bounds")

    private val nullablePolylineAdapter: JsonAdapter<Directions.Route.Polyline?> =
        moshi.adapter(Directions.Route.Polyline::class.java, emptySet(), "overviewPolyline")

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("Directions.Route").append(')') }

    override fun fromJson(reader: JsonReader): Directions.Route {
        var legs: List<Directions.Route.Leg>? = null
        var bounds: Directions.Route.Bounds? = null
        var overviewPolyline: Directions.Route.Polyline? = null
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
                    legs = nullableListOfLegAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value; clearing the same bit again has
                    // no effect.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bounds = nullableBoundsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    overviewPolyline = nullablePolylineAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, meaning all three keys were present.
        // Example: only legs present gives 0xfffffffe, so bits 1 and 2 stay set and bounds and
        // overviewPolyline take their null defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return Directions.Route(legs, bounds, overviewPolyline)
        } else {
            // The lookup lists the three property types, then the mask int and the
            // default-constructor marker, matching the shape of Kotlin's default-argument
            // constructor.
            val localConstructor: Constructor<Directions.Route> = this.constructorRef ?:
                Directions.Route::class.java.getDeclaredConstructor(List::class.java, Directions.Route.Bounds::class.java, Directions.Route.Polyline::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(legs, bounds, overviewPolyline, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Directions.Route?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legs")
        nullableListOfLegAdapter.toJson(writer, value_.legs)
        writer.name("bounds")
        nullableBoundsAdapter.toJson(writer, value_.bounds)
        writer.name("overview_polyline")
        nullablePolylineAdapter.toJson(writer, value_.overviewPolyline)
        writer.endObject()
    }

    /**
     * Shared by all calls and threads; it stays null until a Route with at least one missing key
     * is read.
     */
    @Volatile
    private var constructorRef: Constructor<Directions.Route>? = null
}
