/*
 * Converts Membership objects to and from JSON objects with nine snake_case keys, delegating each
 * value to a Moshi adapter chosen by its type. Adapters are shared between fields of the same
 * type: one string adapter serves state, reference_number and period_ends_at, and the plan and
 * payment-option adapters each serve a current and a next field. fromJson clears one mask bit per
 * key it sees. It uses the plain constructor only when all nine are present, and otherwise uses a
 * reflective defaults-aware constructor cached in constructorRef. toJson writes every key in
 * options order.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipJsonAdapter (moshi: Moshi) : JsonAdapter<Membership>() {

    /**
     * The position of each name here is the index selectName returns, which picks the branch and
     * the mask bit in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "state", "reference_number",
        "period_ends_at", "plan", "payment_option", "next_plan", "next_payment_option", "balance")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "stateEntry")

    private val nullableMembershipPlanAdapter: JsonAdapter<MembershipPlan?> = moshi.adapter(
        MembershipPlan::class.java, emptySet(), "plan")

    private val nullableMembershipPaymentOptionAdapter:
            JsonAdapter<MembershipPaymentOption?> = moshi.adapter(
        MembershipPaymentOption::class.java, emptySet(), "paymentOption")

    /**
     * The list adapter is built from a parameterized List<MembershipBalance> type, so each element
     * goes through whatever adapter this Moshi instance resolves for MembershipBalance.
     */
    private val listOfMembershipBalanceAdapter: JsonAdapter<List<MembershipBalance>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MembershipBalance::class.java), emptySet(),
        "balance")

    override fun toString(): String = "GeneratedJsonAdapter(Membership)"

    override fun fromJson(reader: JsonReader): Membership {
        // This 0 is only a placeholder for a missing id: its bit stays set, so the reflective
        // constructor applies the declared default instead.
        var id: Int? = 0
        reader.beginObject()

        // Each bit still set marks a field that was absent and takes its default value
        var mask = -1
        var stateEntry: String? = null
        var referenceNumber: String? = null
        var periodEndsAt: String? = null
        var plan: MembershipPlan? = null
        var paymentOption: MembershipPaymentOption? = null
        var nextPlan: MembershipPlan? = null
        var nextPaymentOption: MembershipPaymentOption? = null
        var balance: List<MembershipBalance>? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys and their whole values, including nested objects, are
                    // skipped without affecting the mask.
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)

                    // Clearing bit 0 records that id was present; keys 1 to 8 clear bits 1 to 8
                    // the same way, and a duplicate key overwrites the earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    stateEntry = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    referenceNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    periodEndsAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    plan = nullableMembershipPlanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    paymentOption = nullableMembershipPaymentOptionAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    nextPlan = nullableMembershipPlanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    nextPaymentOption = nullableMembershipPaymentOptionAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    // balance may be absent and fall back to its default, but an explicit JSON
                    // null is rejected with a JsonDataException naming the property and the key.
                    balance = listOfMembershipBalanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "balance", "balance", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 means bits 0 to 8 are all cleared. For example, input holding only id and
        // balance leaves bits 1 to 7 set, giving 0xfffffefe, so the other seven fields take their
        // class defaults.
        return if (mask == 0xfffffe00.toInt()) {
            Membership(
                id = id!!,
                stateEntry = stateEntry,
                referenceNumber = referenceNumber,
                periodEndsAt = periodEndsAt,
                plan = plan,
                paymentOption = paymentOption,
                nextPlan = nextPlan,
                nextPaymentOption = nextPaymentOption,
                balance = balance!!,
            )
        } else {
            // The parameters are the nine field types in order, with the list typed as
            // java.util.List, followed by the mask Int and the marker type; the lookup result is
            // kept for later calls.
            val localConstructor: Constructor<Membership> =
                this.constructorRef ?: Membership::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, MembershipPlan::class.java,
                    MembershipPaymentOption::class.java, MembershipPlan::class.java,
                    MembershipPaymentOption::class.java, MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // marker argument is passed as null.
            localConstructor.newInstance(
                id,
                stateEntry,
                referenceNumber,
                periodEndsAt,
                plan,
                paymentOption,
                nextPlan,
                nextPaymentOption,
                balance,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Membership?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For the nullable fields, a null value is omitted along with its key unless the writer
        // has serializeNulls enabled.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.stateEntry)

        writer.name("reference_number")
        nullableStringAdapter.toJson(writer, value_.referenceNumber)

        writer.name("period_ends_at")
        nullableStringAdapter.toJson(writer, value_.periodEndsAt)

        writer.name("plan")
        nullableMembershipPlanAdapter.toJson(writer, value_.plan)

        writer.name("payment_option")
        nullableMembershipPaymentOptionAdapter.toJson(writer, value_.paymentOption)

        writer.name("next_plan")
        nullableMembershipPlanAdapter.toJson(writer, value_.nextPlan)

        writer.name("next_payment_option")
        nullableMembershipPaymentOptionAdapter.toJson(writer, value_.nextPaymentOption)

        writer.name("balance")
        listOfMembershipBalanceAdapter.toJson(writer, value_.balance)

        writer.endObject()
    }

    /**
     * The cached constructor is marked volatile so other threads see it once it is set; racing
     * first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Membership>? = null
}
