/*
 * Converts Hub objects to and from JSON through Moshi. fromJson reads the nine keys in any order,
 * parses each with a string, Int, City or Pricing delegate, and clears the bit for that key's
 * options index in mask0. If every key appeared, it calls Hub's constructor directly. Otherwise it
 * uses the Kotlin defaults constructor, found by reflection once and cached in constructorRef, so
 * absent keys get Hub's defaults: null, or -1 for accountId. toJson always writes all nine keys in
 * options order.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HubJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Hub>() {
    /**
     * Index order here sets the branch numbers and mask bits in fromJson; adding a key means a new
     * branch, a new bit and a new expected mask value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "hub_type",
        "account_id",
        "name",
        "latitude",
        "longitude",
        "thumbnail_url",
        "city",
        "pricing"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "identifier")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "accountId")

    /**
     * City and Pricing values are parsed by whatever adapters the Moshi instance supplies for
     * those types.
     */
    private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java,
        emptySet(), "city")

    private val nullablePricingAdapter: JsonAdapter<Pricing?> = moshi.adapter(Pricing::class.java,
        emptySet(), "pricing")

    /**
     * Set on the first object that lacks a key and reused afterwards; volatile so other threads
     * see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Hub>? = null

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Hub").append(')')
    }

    override fun fromJson(reader: JsonReader): Hub {
        var localConstructorRef = constructorRef
        var identifier: String? = null
        var hubTypeEntry: String? = null
        // 0 is only a placeholder: if account_id is missing, its set bit makes the constructor use
        // -1 instead.
        var accountId: Int? = 0
        var name: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var thumbnail: String? = null
        var city: City? = null
        var pricing: Pricing? = null
        // Starts with all bits set; reading the key at index n clears bit n.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit and counts as present, which for
                    // these nullable fields gives the same value as the default.
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    hubTypeEntry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // Only account_id rejects null: a JSON null throws here, while a missing key
                    // falls back to -1.
                    accountId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "account_id", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    city = nullableCityAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    pricing = nullablePricingAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
            }
        }
        reader.endObject()
        // All nine fields were present, so no defaults are needed
        if (mask0 == -512) {
            return Hub(
                identifier = identifier,
                hubTypeEntry = hubTypeEntry,
                accountId = accountId!!,
                name = name,
                latitude = latitude,
                longitude = longitude,
                thumbnail = thumbnail,
                city = city,
                pricing = pricing,
            )
        }
        localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            // The lookup lists Hub's nine parameter types, then the Int mask and the marker type;
            // it must follow Hub's parameter order.
            localConstructorRef = Hub::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                City::class.java,
                Pricing::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)!!
            this.constructorRef = localConstructorRef
        }
        val result = localConstructorRef.newInstance(identifier,
            hubTypeEntry,
            accountId,
            name,
            latitude,
            longitude,
            thumbnail,
            city,
            pricing,
            mask0,
            null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: Hub?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null strings, city and pricing are written as JSON null or left out, depending on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("hub_type")
        nullableStringAdapter.toJson(writer, value.hubTypeEntry)
        writer.name("account_id")
        intAdapter.toJson(writer, value.accountId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.name("city")
        nullableCityAdapter.toJson(writer, value.city)
        writer.name("pricing")
        nullablePricingAdapter.toJson(writer, value.pricing)
        writer.endObject()
    }
}
