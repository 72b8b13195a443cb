/*
 * Reads and writes Auth as a JSON object with the keys id, authentication_token and new_user,
 * passing each value to a Moshi adapter for its type. fromJson keeps a bitmask of the keys it has
 * seen. When all three keys appear, it calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic default-argument constructor through reflection, so Auth's own defaults fill the gaps.
 * That constructor is cached in constructorRef after its first lookup.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Auth JSON adapter which can handle cases where id is present and absent.
 */
class AuthJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Auth>() {
    /**
     * selectName returns a key's index in this list (0 id, 1 authentication_token, 2 new_user), or
     * -1 for any other key, and the when in fromJson relies on these indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "authentication_token", "new_user")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "token")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isNewUser")
    /**
     * Volatile so that a stored constructor becomes visible to other threads; if two threads race,
     * each looks up an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Auth>? = null

    override fun fromJson(reader: JsonReader): Auth? {
        var id = 0
        var token: String? = null
        var isNewUser = false
        // Starts with every bit set, and each key read clears its bit (1 for id, 2 for token, 4
        // for new_user). A bit that stays set tells the synthetic constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    id = result ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val result = booleanAdapter.fromJson(reader)
                    isNewUser = result ?: throw Util.unexpectedNull("isNewUser", "new_user", reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All fields were present, so the primary constructor can be used directly
        if (mask0 == -8) {
            // -1 with its three low bits cleared is -8. If id is absent, bit 1 stays set, so
            // Auth's default of -1 replaces the local 0.
            return Auth(id, token, isNewUser)
        }
        val localConstructor = constructorRef
        return if (localConstructor == null) {
            this.constructorRef = Auth::class.java.getDeclaredConstructor(
                Int::class.java, String::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            Auth::class.java.getDeclaredConstructor(
                Int::class.java, String::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).newInstance(id, token, isNewUser, mask0, null)
        } else {
            localConstructor.newInstance(id, token, isNewUser, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Auth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("authentication_token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("new_user")
        booleanAdapter.toJson(writer, value_.isNewUser)
        writer.endObject()
    }

    /**
     * The capacity is exact: 21 characters for the prefix, 4 for Auth and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Auth").append(')')
    }
}
