/*
 * A Moshi adapter that reads and writes DonkeyStripeIntent through its one client_secret field.
 * fromJson records in a bit mask which constructor parameters were found. When every parameter is
 * present it calls the ordinary constructor. Otherwise it reflectively calls the Kotlin defaults
 * constructor, which is cached in constructorRef, so that missing fields get their declared
 * defaults.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DonkeyStripeIntentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DonkeyStripeIntent>() {
    /**
     * selectName returns 0 for client_secret and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clientSecret")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; racing first calls just
     * look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<DonkeyStripeIntent>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DonkeyStripeIntent").append(')')
    }

    override fun fromJson(reader: JsonReader): DonkeyStripeIntent {

        var clientSecret: String? = null
        // Starts with all bits set; each set bit marks a parameter still needing its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nullable adapter accepts an explicit JSON null here.
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means only bit 0 was cleared, so client_secret was present.
        if (mask0 == -2) {
            return DonkeyStripeIntent(
                clientSecret = clientSecret
            )
        } else {
            // Fall back to the synthetic constructor that fills in default values
            val localConstructor: Constructor<DonkeyStripeIntent> = this.constructorRef
                ?: DonkeyStripeIntent::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For input {} the mask stays -1, so the defaults constructor fills clientSecret with
            // null.
            return localConstructor.newInstance(
                clientSecret,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes the field; whether a null clientSecret appears as JSON null depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DonkeyStripeIntent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("client_secret")
        nullableStringAdapter.toJson(writer, value_.clientSecret)
        writer.endObject()
    }
}
