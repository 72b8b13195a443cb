/*
 * Reads and writes ChallengeRequest as a JSON object with four keys: three nullable objects or
 * strings and the debt_only boolean. fromJson accepts null or absent values for the first three,
 * but debt_only may only be absent, not null, and a bit mask records whether it was read. When it
 * was read, the regular constructor is called; otherwise a reflectively found constructor applies
 * the default of false. That constructor is looked up once and kept in constructorRef.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class ChallengeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("booking", "location", "subscription", "debt_only")

    private val nullableInstanceAdapter: JsonAdapter<BookingRequest.Instance?> =
        moshi.adapter(BookingRequest.Instance::class.java, emptySet(), "booking")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "location")

    private val nullableMembershipRequestAdapter: JsonAdapter<BpwOffersRequest.MembershipRequest?> =
        moshi.adapter(BpwOffersRequest.MembershipRequest::class.java, emptySet(), "subscription")

    /**
     * Looked up for primitive boolean, the type debtOnly has in the constructor signatures below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "debtOnly")

    @Volatile
    private var constructorRef: Constructor<ChallengeRequest>? = null

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("ChallengeRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ChallengeRequest {
        // Starts at false, but when debt_only is absent this value is ignored: bit 3 of the mask
        // stays set and the constructor substitutes its own default.
        var debtOnly: Boolean? = false
        reader.beginObject()

        var booking: BookingRequest.Instance? = null
        var location: String? = null
        var subscription: BpwOffersRequest.MembershipRequest? = null

        // A cleared bit marks a defaulted parameter whose value was read.
        var mask: Int = -1
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection != -1) {
                when (selection) {
                    0 -> {
                        booking = nullableInstanceAdapter.fromJson(reader)
                    }
                    1 -> {
                        location = nullableStringAdapter.fromJson(reader)
                    }
                    2 -> {
                        subscription = nullableMembershipRequestAdapter.fromJson(reader)
                    }
                    // Clears bit 3, the position of debtOnly as the fourth parameter, so -1
                    // becomes 0xfffffff7 (-9).
                    3 -> {
                        debtOnly = booleanAdapter.fromJson(reader)
                        // The error names both the Kotlin property and its JSON key debt_only.
                        if (debtOnly == null) {
                            throw Util.unexpectedNull("debtOnly", "debt_only", reader)
                        }
                        mask = mask and 0xfffffff7.toInt()
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // True only when debt_only was read, so the Boolean cast holds; for input {"location":"x"}
        // the mask stays -1 and the reflective path is taken.
        if (mask == 0xfffffff7.toInt()) {
            return ChallengeRequest(
                booking = booking,
                location = location,
                subscription = subscription,
                debtOnly = debtOnly as Boolean
            )
        } else {
            // Missing defaulted values go through the synthetic default-arguments constructor.
            val localConstructor: Constructor<ChallengeRequest>? = this.constructorRef
            val constructor: Constructor<ChallengeRequest>
            if (localConstructor == null) {
                // The parameter list mirrors the Kotlin default-arguments constructor: the four
                // properties, an int mask, then the marker type.
                constructor = ChallengeRequest::class.java.getDeclaredConstructor(
                    BookingRequest.Instance::class.java,
                    String::class.java,
                    BpwOffersRequest.MembershipRequest::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // booking, location and subscription pass through as read, or null if absent; a mask
            // of -1 leaves bit 3 set, so debtOnly gets its default.
            return constructor.newInstance(
                booking, location, subscription, debtOnly, mask, null
            )
        }
    }

    /**
     * Writes all four keys in declaration order, including debt_only even when it is false.
     */
    override fun toJson(writer: JsonWriter, value_: ChallengeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booking")
        nullableInstanceAdapter.toJson(writer, value_.booking)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("subscription")
        nullableMembershipRequestAdapter.toJson(writer, value_.subscription)
        writer.name("debt_only")
        booleanAdapter.toJson(writer, value_.debtOnly)
        writer.endObject()
    }
}
