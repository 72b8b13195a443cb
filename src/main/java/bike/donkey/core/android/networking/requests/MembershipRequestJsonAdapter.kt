/*
 * Reads and writes MembershipRequest as a four-key JSON object through Moshi. fromJson reads each
 * key into a local and tracks which optional keys appeared in a bit mask. It then builds the
 * object with either the plain constructor or a cached reflective defaults constructor. toJson
 * writes all four keys in a fixed order. Keys are matched by index, so the options list, the when
 * branches and the constructor arguments must stay aligned.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipRequest>() {

    /**
     * selectName returns the index in this list, so branch 0 handles plan_reference_code and
     * branch 3 handles payment_option_id, and reordering here means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plan_reference_code",
        "client_secret",
        "stripe_payment_method_id",
        "payment_option_id"
    )

    /**
     * This non-null adapter is used only for plan_reference_code, which is never tracked in the
     * mask.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "planReferenceCode"
    )

    /**
     * The three optional keys share this one nullable adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "clientSecret"
    )

    /**
     * It is set on the first use of the reflective path and then reused, so the constructor lookup
     * is not repeated on later calls.
     */
    @Volatile
    private var constructorRef: Constructor<MembershipRequest>? = null

    /**
     * Capacity 39 is the exact length of GeneratedJsonAdapter(MembershipRequest), which is 21 + 17
     * + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MembershipRequest").append(')')
    }

    override fun fromJson(
        reader: JsonReader
    ): MembershipRequest? = reader.run {
        var planReferenceCode: String? = null
        var clientSecret: String? = null
        var stripePaymentMethodId: String? = null
        var paymentOptionId: String? = null

        // All bits start set, and reading client_secret, stripe_payment_method_id or
        // payment_option_id clears bit 1, 2 or 3. Any bit still set tells the defaults constructor
        // to use that parameter's default.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A JSON null throws unexpectedNull at once, while an absent key throws
                // missingProperty only after endObject.
                0 -> planReferenceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "planReferenceCode", "plan_reference_code", reader
                )
                1 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    mask0 =  mask0 and 0x2.inv()
                }
                2 -> {
                    stripePaymentMethodId = nullableStringAdapter.fromJson(reader)
                    mask0 =  mask0 and 0x4.inv()
                }
                3 -> {
                    paymentOptionId = nullableStringAdapter.fromJson(reader)
                    mask0 =  mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 cleared, so this branch runs only when all three
        // optional keys appeared. With just client_secret present, mask0 is 0xfffffffd and the
        // reflective path runs.
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MembershipRequest(
                planReferenceCode = planReferenceCode ?: throw Util.missingProperty(
                    "planReferenceCode", "plan_reference_code", reader
                ),
                clientSecret = clientSecret,
                paymentMethodId = stripePaymentMethodId,
                paymentOptionId = paymentOptionId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MembershipRequest> =
                this@MembershipRequestJsonAdapter.constructorRef
                    ?: MembershipRequest::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@MembershipRequestJsonAdapter.constructorRef = it }

            // The arguments follow the getDeclaredConstructor list: four strings, then mask0, then
            // null for the marker.
            localConstructor.newInstance(
                planReferenceCode ?: throw Util.missingProperty("planReferenceCode",
                    "plan_reference_code", reader),
                clientSecret,
                stripePaymentMethodId,
                paymentOptionId,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: MembershipRequest?
    ): Unit = writer.run {
        // Writing a null request throws, and only a nullSafe() wrapper lets null through.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("plan_reference_code")
        stringAdapter.toJson(writer, value.planReferenceCode)
        name("client_secret")
        nullableStringAdapter.toJson(writer, value.clientSecret)
        name("stripe_payment_method_id")
        // The paymentMethodId property goes out under the stripe_payment_method_id key, matching
        // how fromJson reads it.
        nullableStringAdapter.toJson(writer, value.paymentMethodId)
        name("payment_option_id")
        nullableStringAdapter.toJson(writer, value.paymentOptionId)
        endObject()
    }
}
