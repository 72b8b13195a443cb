/*
 * A Moshi adapter for City. It reads the three known keys into locals, clearing one bit of a mask
 * for each key seen. When all three keys appear it calls City directly. Otherwise it calls the
 * Kotlin default-argument constructor through reflection, so absent keys take City's defaults.
 * toJson always writes all three names.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<City>() {
    /**
     * The index order here (id 0, name 1, country_code 2) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "country_code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Caches the constructor found by reflection; if two threads race, the lookup is only
     * repeated.
     */
    @Volatile
    private var constructorRef: Constructor<City>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("City").append(')')
    }

    override fun fromJson(reader: JsonReader): City {
        var id: Int? = 0
        var name: String? = null
        var countryCode: String? = null
        // Starts with all bits set, and each key read clears its own bit. With all three present,
        // ...11111111 becomes ...11111000, which is -8. With only "id" present the mask is -2, so
        // bits 1 and 2 stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id throws, whereas null name or country_code is accepted.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -8) {
            return City(id = id!!, name = name, countryCode = countryCode)
        }
        val localConstructorRef = this.constructorRef ?: City::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The set bits tell the synthetic constructor which parameters to default. If id is
        // absent, the placeholder 0 is ignored and City's default of -1 is used.
        return localConstructorRef.newInstance(id, name, countryCode, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: City?) {
        if (value == null) {
            // A null City cannot be written by this adapter itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }
}
