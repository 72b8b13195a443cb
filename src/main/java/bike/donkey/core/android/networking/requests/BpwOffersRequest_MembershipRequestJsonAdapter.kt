/*
 * Converts BpwOffersRequest.MembershipRequest to and from a JSON object with plan_reference_code,
 * which must be present and non-null, and payment_option_id, which may be null or omitted. Reading
 * tracks in a bitmask whether payment_option_id appeared. If it did, the plain constructor is
 * used; otherwise a cached reflective default-arguments constructor fills in its declared default.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BpwOffersRequest_MembershipRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BpwOffersRequest.MembershipRequest>() {
    /**
     * selectName yields 0 for plan_reference_code and 1 for payment_option_id, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan_reference_code",
            "payment_option_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "planReferenceCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "paymentOptionId")

    @Volatile
    private var constructorRef: Constructor<BpwOffersRequest.MembershipRequest>? = null

    /**
     * The capacity 56 equals the length of the built text: 21 for the prefix, 34 for the class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("BpwOffersRequest.MembershipRequest").append(')') }

    override fun fromJson(reader: JsonReader): BpwOffersRequest.MembershipRequest {
        var planReferenceCode: String? = null
        var paymentOptionId: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, while a missing key is caught only after
                // the object ends.
                0 -> planReferenceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "planReferenceCode", "plan_reference_code", reader)
                1 -> {
                    paymentOptionId = nullableStringAdapter.fromJson(reader)
                    // Bit 1 is the only bit this adapter changes, so starting from -1, assigning
                    // this constant is the same as clearing that bit; an explicit null still
                    // counts as present.
                    mask0 = 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"plan_reference_code":"P","payment_option_id":null} gives mask0 0xfffffffd, so
        // paymentOptionId is built as null rather than defaulted.
        if (mask0 == 0xfffffffd.toInt()) {
            return BpwOffersRequest.MembershipRequest(
                planReferenceCode = planReferenceCode ?: throw Util.missingProperty("planReferenceCode",
                        "plan_reference_code", reader),
                paymentOptionId = paymentOptionId
            )
        } else {
            // The defaulted property was absent; use the synthetic default-arguments constructor.
            val localConstructor: Constructor<BpwOffersRequest.MembershipRequest> =
                this.constructorRef ?: BpwOffersRequest.MembershipRequest::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // With mask0 still at -1, bit 1 tells the synthetic constructor to use the default for
            // paymentOptionId; the final null fills the marker parameter.
            return localConstructor.newInstance(
                    planReferenceCode ?: throw Util.missingProperty("planReferenceCode",
                            "plan_reference_code", reader),
                    paymentOptionId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, struct: BpwOffersRequest.MembershipRequest?) {
        if (struct == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan_reference_code")
        stringAdapter.toJson(writer, struct.planReferenceCode)
        writer.name("payment_option_id")
        nullableStringAdapter.toJson(writer, struct.paymentOptionId)
        writer.endObject()
    }
}
