/*
 * Converts between PaymentHistory.Booking.Rental and JSON objects keyed id, vehicle, state and
 * price_items, in both directions. fromJson reads the object key by key through delegate adapters
 * fetched from Moshi once at construction. It tracks in a bit mask which of id, vehicle and state
 * were present. With all three, it calls the Kotlin constructor directly; otherwise it calls a
 * reflective constructor that takes the mask, so the class supplies its own defaults.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentHistory_Booking_RentalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentHistory.Booking.Rental>() {
    /**
     * selectName returns an index into this list, so the branches 0 to 3 below depend on this key
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "vehicle", "state", "price_items")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vehicleName")

    private val listOfPriceItemAdapter: JsonAdapter<List<PaymentHistory.Booking.Rental.PriceItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentHistory.Booking.Rental.PriceItem::class.java),
            emptySet(),
            "priceItems",
        )

    @Volatile
    private var constructorRef: Constructor<PaymentHistory.Booking.Rental>? = null

    override fun fromJson(reader: JsonReader): PaymentHistory.Booking.Rental {
        // Starts at 0, not null, because the reflective path hands it to a primitive int
        // parameter, which cannot take null.
        var id: Int? = 0
        var vehicleName: String? = null
        var stateEntry: String? = null
        var priceItems: List<PaymentHistory.Booking.Rental.PriceItem>? = null
        // One bit per defaulted constructor parameter, cleared once the value has been read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both name and value of an unknown key are skipped, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    vehicleName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    stateEntry = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                // Leaves the mask untouched: price_items has no default, so if it is absent,
                // missingProperty throws in either construction path.
                3 ->
                    priceItems = listOfPriceItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceItems", "price_items", reader)
            }
        }
        reader.endObject()
        // 0xfffffff8 has every bit set except 0 to 2, meaning id, vehicle and state were all read.
        // Example: a body with only id and price_items gives -1 and not 1 = 0xfffffffe, so it
        // takes the reflective branch, and vehicleName and stateEntry get their defaults.
        if (mask == 0xfffffff8.toInt()) {
            return PaymentHistory.Booking.Rental(
                id = id as Int,
                vehicleName = vehicleName,
                stateEntry = stateEntry,
                priceItems = priceItems ?: throw Util.missingProperty("priceItems", "price_items", reader),
            )
        } else {
            // Some defaulted values are missing: use the synthetic default-arguments constructor
            val localConstructor = constructorRef
            val they:  Constructor<PaymentHistory.Booking.Rental>
            if (localConstructor == null) {
                they = PaymentHistory.Booking.Rental::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = they
            } else {
                they = localConstructor
            }

            // Set bits in mask tell the constructor which arguments to ignore in favour of
            // defaults; the final null fills the marker parameter.
            return they.newInstance(
                id,
                vehicleName,
                stateEntry,
                priceItems ?: throw Util.missingProperty("priceItems", "price_items", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PaymentHistory.Booking.Rental?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("vehicle")
        nullableStringAdapter.toJson(writer, value_.vehicleName)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.stateEntry)
        writer.name("price_items")
        listOfPriceItemAdapter.toJson(writer, value_.priceItems)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(").append("PaymentHistory.Booking.Rental").append(')') }
}
