/*
 * Converts JSON objects to and from Pricing with Moshi. fromJson reads the object once, matches
 * each key against a fixed option list, decodes its value with one of four delegate adapters and
 * clears one mask bit per key seen. If all nine keys appear, it calls the Pricing constructor
 * directly. Otherwise it passes the mask to Kotlin's default-filling constructor, found once by
 * reflection and cached, so absent keys take Pricing's defaults.
 */
package bike.donkey.core.android.networking.model

import bike.donkey.core.android.model.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PricingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pricing>() {
    /**
     * Position in this list is the index selectName returns, the when branch in fromJson and the
     * mask bit (1 shl index), so reordering or inserting a name means updating all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration",
        "theft_insurance",
        "theft_insurance_factor",
        "just_ride_theft_insurance_type",
        "theft_insurance_type",
        "theft_insurance_hour_price",
        "currency",
        "vehicle_type",
        "reservation")

    /**
     * The last argument names the property in Moshi's error messages; each delegate adapter is
     * resolved once, from the supplied Moshi, when this adapter is built.
     */
    private val listOfPriceAdapter: JsonAdapter<List<Price>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Price::class.java),
            emptySet(), "listValue")

    /**
     * One adapter serves all six string-valued keys, since they differ only by name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "theftInsuranceValue")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "theftInsuranceFactor")

    private val nullableReservationPricingAdapter: JsonAdapter<ReservationPricing?> =
        moshi.adapter(ReservationPricing::class.java, emptySet(), "reservation")

    /**
     * Filled lazily on the first decode that lacks a key, and volatile so other threads see it; a
     * concurrent duplicate lookup only stores an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Pricing>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Pricing)"

    override fun fromJson(reader: JsonReader): Pricing {
        var listValue: List<Price>? = null
        var theftInsuranceValue: String? = null
        var theftInsuranceFactor: Float? = null
        var justRideTheftInsuranceTypeEntry: String? = null
        var theftInsuranceTypeEntry: String? = null
        var theftInsuranceHourValue: String? = null
        var currencyCode: String? = null
        var vehicleTypeName: String? = null
        var reservation: ReservationPricing? = null

        // Starts with every bit set, and bit i is cleared when option i is read, so any bit still
        // set marks a parameter that should take its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for duration fails here, while a missing duration leaves
                    // bit 0 set and leaves the value to the constructor default.
                    listValue = listOfPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listValue", "duration", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    theftInsuranceValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    theftInsuranceFactor = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    justRideTheftInsuranceTypeEntry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    theftInsuranceTypeEntry = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    theftInsuranceHourValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    currencyCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    vehicleTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    reservation = nullableReservationPricingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Keys outside the option list are consumed and ignored, and the mask stays
                    // unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All nine fields were present, so no defaults are needed
        if (mask0 == -512) {
            // listValue is non-null here because bit 0 is cleared only after a non-null read.
            return Pricing(listValue as List<Price>, theftInsuranceValue, theftInsuranceFactor,
                justRideTheftInsuranceTypeEntry, theftInsuranceTypeEntry, theftInsuranceHourValue,
                currencyCode, vehicleTypeName, reservation)
        } else {
            // The trailing Int and DefaultConstructorMarker parameters form the signature Kotlin
            // gives the constructor that fills in default arguments.
            val localConstructor: Constructor<Pricing> = this.constructorRef
                ?: Pricing::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java,
                    Float::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ReservationPricing::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }

            // For example, JSON with only duration and currency gives mask0 = -1 and ~1 and ~0x40
            // = -66, whose low nine bits 0x1BE request defaults for the other seven parameters;
            // the final null fills the marker slot.
            return localConstructor.newInstance(
                listValue,
                theftInsuranceValue,
                theftInsuranceFactor,
                justRideTheftInsuranceTypeEntry,
                theftInsuranceTypeEntry,
                theftInsuranceHourValue,
                currencyCode,
                vehicleTypeName,
                reservation,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Pricing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in option order, and whether null-valued keys appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("duration")
        this.listOfPriceAdapter.toJson(writer, value_.listValue)
        writer.name("theft_insurance")
        this.nullableStringAdapter.toJson(writer, value_.theftInsuranceValue)
        writer.name("theft_insurance_factor")
        this.nullableFloatAdapter.toJson(writer, value_.theftInsuranceFactor)
        writer.name("just_ride_theft_insurance_type")
        this.nullableStringAdapter.toJson(writer, value_.justRideTheftInsuranceTypeEntry)
        writer.name("theft_insurance_type")
        this.nullableStringAdapter.toJson(writer, value_.theftInsuranceTypeEntry)
        writer.name("theft_insurance_hour_price")
        this.nullableStringAdapter.toJson(writer, value_.theftInsuranceHourValue)
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value_.currencyCode)
        writer.name("vehicle_type")
        this.nullableStringAdapter.toJson(writer, value_.vehicleTypeName)
        writer.name("reservation")
        this.nullableReservationPricingAdapter.toJson(writer, value_.reservation)
        writer.endObject()
    }
}
