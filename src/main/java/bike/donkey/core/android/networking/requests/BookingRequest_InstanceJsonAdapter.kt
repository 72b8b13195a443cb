/*
 * Converts BookingRequest.Instance to and from a JSON object with snake_case keys. Each field goes
 * through a child adapter that is fetched once from the Moshi instance when this adapter is built.
 * fromJson reads keys in any order into local nullable variables and records in a bit mask which
 * defaulted parameters appeared. It then builds the object with the primary constructor, or with
 * Kotlin's synthetic defaults constructor, which it finds by reflection and caches. toJson writes
 * every property back under the same keys in a fixed order. hub_id, vehicle_type, rentals and
 * vehicle_ids are required; the other keys may be absent or null.
 */
package bike.donkey.core.android.networking.requests

import bike.donkey.core.android.model.VehicleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class BookingRequest_InstanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingRequest.Instance>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so adding,
     * removing or reordering a name must be matched in the when branches. Index 9, "day_deal_id",
     * fills evleRixId, and "stripe_payment_method_id" fills paymentMethodId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hub_id", "vehicle_type", "rentals", "vehicle_ids", "subscription", "theft_insurance",
        "discount_code", "client_secret", "stripe_payment_method_id", "day_deal_id", "reservation"
    )

    /**
     * Used for hub_id only; fromJson turns a JSON null from it into an error instead of storing
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "identifier")

    private val vehicleTypeAdapter: JsonAdapter<VehicleType> =
        moshi.adapter(VehicleType::class.java, emptySet(), "vehicleType")

    private val listOfEmailAdapter: JsonAdapter<List<BookingRequest.Instance.Email>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BookingRequest.Instance.Email::class.java), emptySet(), "rentals")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "vehicleIds")

    private val nullableSubscriptionAdapter: JsonAdapter<BookingRequest.Instance.Subscription> =
        moshi.adapter(BookingRequest.Instance.Subscription::class.java, emptySet(), "subscription")

    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "theftInsurance")

    /**
     * One instance is shared by discount_code, client_secret and stripe_payment_method_id, since
     * all three are plain nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "discountCode")

    /**
     * Reads and writes the day_deal_id key, which maps to the evleRixId property.
     */
    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "evleRixId")

    @Volatile
    private var constructorRef: Constructor<BookingRequest.Instance>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BookingRequest.Instance").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingRequest.Instance {
        var identifier: String? = null
        var vehicleType: VehicleType? = null
        var rentals: List<BookingRequest.Instance.Email>? = null
        var vehicleIds: List<Int>? = null
        var subscription: BookingRequest.Instance.Subscription? = null
        var theftInsurance: Boolean? = null
        var discountCode: String? = null
        var clientSecret: String? = null
        var stripePaymentMethodId: String? = null
        var evleRixId: Int? = null
        var reservation :Boolean? = null

        // A set bit means "use the Kotlin default for this parameter". Starting at -1 marks every
        // parameter as defaulted, and branches 4 to 8 clear bits 0x10 to 0x100 when their key
        // appears, even if its value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key holding JSON null fails here via unexpectedNull, while an
                    // absent key is caught after the loop via missingProperty; the other three
                    // required fields follow the same two rules.
                    identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
                        "hub_id", reader)
                }
                1 -> {
                    vehicleType = vehicleTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleType", "vehicle_type", reader)
                }
                2 -> {
                    rentals = listOfEmailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentals",
                        "rentals", reader)
                }
                3 -> {
                    vehicleIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleIds",
                        "vehicle_ids", reader)
                }
                4 -> {
                    subscription = nullableSubscriptionAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    theftInsurance = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    discountCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    stripePaymentMethodId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // Unlike keys 4 to 8, this branch and the reservation branch clear no mask
                    // bit, so day_deal_id and reservation have no effect on which constructor path
                    // is taken.
                    evleRixId = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    reservation = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unknown keys never make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -497 is -1 with the five bits 0x10..0x100 cleared (-1 - 496). It means all of
        // subscription through stripe_payment_method_id were seen, so no default is needed and the
        // plain constructor gets the values exactly as read, nulls included.
        if (mask == -497) {
            // All parameters with defaults are present.
            return BookingRequest.Instance(
                identifier = identifier ?: throw Util.missingProperty("identifier", "hub_id", reader),
                vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "vehicle_type",
                    reader),
                rentals = rentals ?: throw Util.missingProperty("rentals", "rentals", reader),
                vehicleIds = vehicleIds ?: throw Util.missingProperty("vehicleIds", "vehicle_ids",
                    reader),
                subscription = subscription,
                theftInsurance = theftInsurance,
                discountCode = discountCode,
                clientSecret = clientSecret,
                paymentMethodId = stripePaymentMethodId,
                evleRixId = evleRixId,
                reservation =  reservation
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: BookingRequest.Instance::class.java.getDeclaredConstructor(
                    String::class.java,
                    VehicleType::class.java,
                    List::class.java,
                    List::class.java,
                    BookingRequest.Instance.Subscription::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null marker. For
            // example, if only subscription was absent, the mask is -497 or 0x10 = -481, so bit 4
            // stays set and the constructor uses subscription's declared default. Missing required
            // fields still throw before the call.
            return localConstructor.newInstance(
                identifier ?: throw Util.missingProperty("identifier", "hub_id", reader),
                vehicleType ?: throw Util.missingProperty("vehicleType", "vehicle_type", reader),
                rentals ?: throw Util.missingProperty("rentals", "rentals", reader),
                vehicleIds ?: throw Util.missingProperty("vehicleIds", "vehicle_ids", reader),
                subscription,
                theftInsurance,
                discountCode,
                clientSecret,
                stripePaymentMethodId,
                evleRixId,
                reservation,
                mask,
                null
            )
        }
    }

    /**
     * A null instance is rejected; wrapping this adapter with nullSafe() is how callers allow it.
     * All eleven keys are written in a fixed order, and null optional values pass through their
     * adapters, so whether such a key appears follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BookingRequest.Instance?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("hub_id")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("vehicle_type")
        vehicleTypeAdapter.toJson(writer, value.vehicleType)
        writer.name("rentals")
        listOfEmailAdapter.toJson(writer, value.rentals)
        writer.name("vehicle_ids")
        listOfIntAdapter.toJson(writer, value.vehicleIds)
        writer.name("subscription")
        nullableSubscriptionAdapter.toJson(writer, value.subscription)
        writer.name("theft_insurance")
        nullableBooleanAdapter.toJson(writer, value.theftInsurance)
        writer.name("discount_code")
        nullableStringAdapter.toJson(writer, value.discountCode)
        writer.name("client_secret")
        nullableStringAdapter.toJson(writer, value.clientSecret)
        writer.name("stripe_payment_method_id")
        // paymentMethodId goes out under stripe_payment_method_id, the same key fromJson reads it
        // from.
        nullableStringAdapter.toJson(writer, value.paymentMethodId)
        writer.name("day_deal_id")
        nullableIntAdapter.toJson(writer, value.evleRixId)
        writer.name("reservation")
        nullableBooleanAdapter.toJson(writer, value.reservation)
        writer.endObject()
    }
}
