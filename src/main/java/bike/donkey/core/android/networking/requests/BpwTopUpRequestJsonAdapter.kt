/*
 * Converts BpwTopUpRequest to and from a JSON object whose four values are all strings, so one
 * String adapter serves every key. Reading rejects an explicit null for any key, skips unknown
 * keys, and clears mask bits 2 and 3 when type and amount appear. A missing offer_uuid or
 * return_url fails after the object ends. A missing type or amount sends construction through a
 * cached reflective default-arguments constructor, so their declared defaults apply.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BpwTopUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BpwTopUpRequest>() {
    /**
     * The order fixes the indices 0 to 3 that selectName returns for the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer_uuid", "return_url",
            "type", "amount")

    /**
     * This adapter is non-null; each branch turns a null result into Util.unexpectedNull, naming
     * both the property and the JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "offerId")

    @Volatile
    private var constructorRef: Constructor<BpwTopUpRequest>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("BpwTopUpRequest").append(')') }

    override fun fromJson(reader: JsonReader): BpwTopUpRequest {
        var offerId: String? = null
        var returnUrl: String? = null
        var type: String? = null
        var minTopUpAmount: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
                        "offer_uuid", reader)
                1 -> returnUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnUrl",
                        "return_url", reader)
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    minTopUpAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "minTopUpAmount", "amount", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 has only bits 2 and 3 cleared, meaning type and amount were both read; the
        // casts then hold because those bits are cleared only after a non-null read.
        if (mask0 == 0xfffffff3.toInt()) {
            return BpwTopUpRequest(
                    offerId = offerId ?: throw Util.missingProperty("offerId", "offer_uuid", reader),
                    returnUrl = returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                    type = type as String,
                    minTopUpAmount = minTopUpAmount as String)
        } else {
            // Some defaulted properties were absent; use the synthetic default-arguments constructor.
            val localConstructor: Constructor<BpwTopUpRequest> = this.constructorRef ?: BpwTopUpRequest::class.java
                    .getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: with amount omitted, mask0 is 0xfffffffb, so bit 3 makes the synthetic
            // constructor use the default for minTopUpAmount while the read type is kept; offerId
            // and returnUrl are still checked for absence first.
            return localConstructor.newInstance(
                    offerId ?: throw Util.missingProperty("offerId", "offer_uuid", reader),
                    returnUrl ?: throw Util.missingProperty("returnUrl", "return_url", reader),
                    type, minTopUpAmount, mask0, null)
        }
    }

    /**
     * Rejects a null struct instead of writing JSON null, then writes the four keys in the same
     * order as the options.
     */
    override fun toJson(writer: JsonWriter, struct: BpwTopUpRequest?) {
        if (struct == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_uuid")
        stringAdapter.toJson(writer, struct.offerId)
        writer.name("return_url")
        stringAdapter.toJson(writer, struct.returnUrl)
        writer.name("type")
        stringAdapter.toJson(writer, struct.type)
        writer.name("amount")
        stringAdapter.toJson(writer, struct.minTopUpAmount)
        writer.endObject()
    }
}
