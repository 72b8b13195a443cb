/*
 * Reads and writes PendingIntent as a JSON object with the keys client_secret and
 * payment_method_id, both nullable. fromJson clears one mask bit per key read. When both keys
 * appear, it calls the constructor directly. Otherwise the reflective default-argument constructor
 * fills the absent fields from their declared defaults.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PendingIntentJsonAdapter(moshi: Moshi) : JsonAdapter<PendingIntent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret",
            "payment_method_id")

    /**
     * One nullable string adapter serves both fields, so JSON null is accepted for either of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "clientSecret")

    @Volatile
    private var constructorRef: Constructor<PendingIntent>? = null
    /**
     * 35 is the length of the produced text: 21 for the prefix, 13 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PendingIntent").append(')')
    }

    override fun fromJson(reader: JsonReader): PendingIntent {
        var _mask = -1
        reader.beginObject()
        var clientSecret: String? = null
        var paymentMethodId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x1.inv()
                }
                1 -> {
                    paymentMethodId = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x2.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xfffffffc. For {"client_secret":"x"} the mask stays at
        // 0xfffffffe, so the reflective path runs and paymentMethodId takes its default of null.
        if (_mask == 0xfffffffc.toInt()) {
            return PendingIntent(
                    clientSecret = clientSecret,
                    paymentMethodId = paymentMethodId
            )
        } else {
            // This is cached after the first lookup; its parameters are the two strings, the int
            // mask and the marker, and the trailing null passed below fills the marker.
            val localConstructor: Constructor<PendingIntent> = this.constructorRef ?:
            PendingIntent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    clientSecret,
                    paymentMethodId,
                    _mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PendingIntent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_secret")
        // Null values are written as JSON null, and whether the key is kept depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.clientSecret)
        writer.name("payment_method_id")
        nullableStringAdapter.toJson(writer, value_.paymentMethodId)
        writer.endObject()
    }
}
