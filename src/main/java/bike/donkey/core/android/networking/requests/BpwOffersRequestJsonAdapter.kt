/*
 * Converts BpwOffersRequest to and from a JSON object with the keys booking, debt_only,
 * offers_only and subscription, using one delegate adapter per value type taken from the Moshi
 * instance. Reading stores each known key's value in a local, skips unknown keys, and records in a
 * bitmask which of the first three keys appeared. When all three appeared, the plain constructor
 * is used. Otherwise a reflectively found default-arguments constructor receives the mask, so
 * omitted properties take their declared defaults. Writing emits all four keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BpwOffersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BpwOffersRequest>() {
    /**
     * Index order matters: selectName returns 0 to 3 for these keys, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("booking", "debt_only",
            "offers_only", "subscription")

    private val nullableInstanceAdapter: JsonAdapter<BookingRequest.Instance?> =
            moshi.adapter<BookingRequest.Instance?>(
        BookingRequest.Instance::class.java, emptySet(), "booking")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "debtOnly")

    private val nullableMembershipRequestAdapter: JsonAdapter<BpwOffersRequest.MembershipRequest?> =
            moshi.adapter<BpwOffersRequest.MembershipRequest?>(
        BpwOffersRequest.MembershipRequest::class.java, emptySet(), "subscription")

    @Volatile
    private var constructorRef: Constructor<BpwOffersRequest>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("BpwOffersRequest").append(')') }

    override fun fromJson(reader: JsonReader): BpwOffersRequest {
        var booking: BookingRequest.Instance? = null
        var debtOnly: Boolean? = null
        var offersOnly: Boolean? = null
        var subscription: BpwOffersRequest.MembershipRequest? = null
        // A set bit i means parameter i was not seen, so starting at -1 marks every parameter as
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    booking = nullableInstanceAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a null value replaces
                    // the property default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    debtOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    offersOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                // subscription clears no bit, so its presence does not change which constructor is
                // chosen.
                3 -> subscription = nullableMembershipRequestAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0, 1 and 2 cleared, so this holds only when booking, debt_only and
        // offers_only all appeared.
        if (mask0 == 0xfffffff8.toInt()) {
            return BpwOffersRequest(
                booking,
                debtOnly,
                offersOnly,
                subscription
            )
        } else {
            // Some defaulted properties were absent; use the synthetic default-arguments constructor.
            val localConstructor: Constructor<BpwOffersRequest> = this.constructorRef ?: BpwOffersRequest::class.java
                    .getDeclaredConstructor(BookingRequest.Instance::class.java, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,  BpwOffersRequest.MembershipRequest::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: a body with only booking leaves mask0 at 0xfffffffe, so bits 1 and 2 make
            // the synthetic constructor use the defaults for debtOnly and offersOnly; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                booking,
                debtOnly,
                offersOnly,
                subscription,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, struct: BpwOffersRequest?) {
        if (struct == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booking")
        nullableInstanceAdapter.toJson(writer, struct.booking)
        writer.name("debt_only")
        nullableBooleanAdapter.toJson(writer, struct.debtOnly)
        writer.name("offers_only")
        nullableBooleanAdapter.toJson(writer, struct.offersOnly)
        writer.name("subscription")
        nullableMembershipRequestAdapter.toJson(writer, struct.subscription)
        writer.endObject()
    }
}
