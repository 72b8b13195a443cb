/*
 * Converts AdminSignInRequest to and from a JSON object with the keys email and password. Both
 * values are read and written through one Moshi String adapter. fromJson accepts the keys in any
 * order and skips unknown keys. It throws when either value is JSON null or absent.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdminSignInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AdminSignInRequest>() {
    /**
     * The order here sets the indices that selectName returns: email is 0 and password is 1,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("AdminSignInRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AdminSignInRequest {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1 and is dropped together with its value. A JSON null for a
            // known key throws at once instead of waiting for the missing-property check.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                            reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password", "password", reader)
            }
        }
        reader.endObject()
        // An absent key is detected only here, after the whole object is read, so {"email":"a"}
        // fails on password.
        return AdminSignInRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AdminSignInRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
