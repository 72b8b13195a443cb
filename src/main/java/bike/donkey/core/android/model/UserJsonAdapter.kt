/*
 * Converts between JSON objects and User values for Moshi. fromJson matches keys through the
 * options table, decodes each value with one of three delegate adapters and clears one bit of
 * mask0 for each key seen. If all seven keys arrived it calls User's constructor directly.
 * Otherwise it passes the mask to Kotlin's default-argument constructor, which is looked up once
 * by reflection and cached, so absent keys take User's declared defaults; toJson writes the same
 * seven keys in the same order.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User>() {
    /**
     * The index order here is shared with the when branches and the mask bits in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "authentication_token",
            "name",
            "email",
            "telephone_number",
            "telephone_number_verified",
            "auth_method_label",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "token",
        )

    /**
     * A primitive boolean adapter, so fromJson rejects a JSON null for telephone_number_verified.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "verified",
        )

    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * 26 is the exact length of GeneratedJsonAdapter(User).
     */
    override fun toString(): String =
        buildString(26) { append("GeneratedJsonAdapter(").append("User").append(')') }

    override fun fromJson(reader: JsonReader): User {
        // 0 and false are placeholders for the primitive constructor parameters; the
        // default-argument constructor ignores them while their mask bit is set.
        var id: Int? = 0
        var token: String? = null
        var name: String? = null
        var email: String? = null
        var phone: String? = null
        var verified: Boolean? = false
        var authMethod: String? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skip unknown names and their values
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for id is rejected with an exception naming both the property and
                // the key.
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 1.inv() // 0b0000_0000_0000_0001.inv()
                }

                1 -> {
                    // An explicit null still clears the bit, and since every String default in
                    // User is null, the outcome matches an absent key.
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv() // 0b0000_0000_0000_0010.inv()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv() // 0b0000_0000_0000_0100.inv()
                }

                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv() // 0b0000_0000_0000_1000.inv()
                }

                4 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv() // 0b0000_0000_0001_0000.inv()
                }

                5 -> {
                    verified = booleanAdapter.fromJson(reader)
                    if (verified == null) {
                        throw Util.unexpectedNull("verified", "telephone_number_verified", reader)
                    }
                    mask0 = mask0 and 32.inv() // 0b0000_0000_0010_0000.inv()
                }

                6 -> {
                    authMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv() // 0b0000_0000_0100_0000.inv()
                }
            }
        }
        reader.endObject()

        // Check if all values are present
        // 0b1111_1111_1111_1111_1111_1111_1000_0000
        if (mask0 == 0xFFFFFF80.toInt()) {
            // 0xFFFFFF80 equals ~0x7F, with all seven low bits cleared, so only an object
            // containing every key reaches this path. The !! smart-cast id and verified to
            // non-null.
            id!!
            verified!!
            return User(id, token, name, email, phone, verified, authMethod)
        }

        // Synthetic Kotlin constructor that applies default values for the fields flagged in the mask
        var localConstructor = this.constructorRef
        // The parameters mirror User's seven properties, followed by the int mask and the
        // DefaultConstructorMarker.
        if (localConstructor == null) {
            localConstructor =
                User::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        }
        // Example: {"id": 5, "name": "x"} clears bits 0 and 2, leaving mask0 = -6, so verified
        // becomes false and token, email, phone and authMethod become null. Without an id key, id
        // becomes -1.
        return localConstructor.newInstance(id, token, name, email, phone, verified, authMethod, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        t: User?,
    ) {
        writer.run {
            // A null User throws here; wrap the adapter with nullSafe() to write JSON null
            // instead.
            if (t != null) {
                beginObject()
                name("id")
                intAdapter.toJson(this, t.id)

                name("authentication_token")
                nullableStringAdapter.toJson(this, t.token)

                name("name")
                nullableStringAdapter.toJson(this, t.name)

                name("email")
                nullableStringAdapter.toJson(this, t.email)

                name("telephone_number")
                nullableStringAdapter.toJson(this, t.phone)

                name("telephone_number_verified")
                booleanAdapter.toJson(this, t.verified)

                name("auth_method_label")
                nullableStringAdapter.toJson(this, t.authMethod)
                endObject()
            } else {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        }
    }
}
