/*
 * Converts UserCreateRequest.Instance to and from a JSON object with the keys name, email,
 * password, telephone_number and referral_code. fromJson reads the keys in any order into local
 * variables. It then builds the instance with the plain constructor, or with a reflected
 * constructor that applies the class defaults when an optional key is absent. toJson writes all
 * five keys in a fixed order. The reflected constructor is looked up once and kept in
 * constructorRef for later calls.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCreateRequest_InstanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserCreateRequest.Instance>() {
    /**
     * The position of each key in this list is the number selectName returns, so the branches in
     * fromJson must match this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "email",
        "password",
        "telephone_number",
        "referral_code",
    )
    /**
     * Used for name, email and password; fromJson turns a JSON null from it into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )
    /**
     * Used for both telephone_number and referral_code, where null is an accepted value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phone",
    )

    /**
     * The synthetic defaults constructor, found by reflection on first need and then reused; it is
     * volatile so a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<UserCreateRequest.Instance>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserCreateRequest.Instance)"

    /**
     * Unknown keys are skipped and a repeated key overwrites the earlier value. An explicit null
     * for name, email or password throws at once, while a missing one throws only after endObject.
     */
    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): UserCreateRequest.Instance {
        reader.beginObject()
        // A cleared bit marks an optional parameter that was read from the JSON
        var mask = -1
        // Each value starts as null so that a key absent from the JSON can be detected after the
        // loop.
        var name: String? = null
        var email: String? = null
        var password: String? = null
        var phone: String? = null
        var referralCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                }

                2 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "password",
                        "password",
                        reader
                    )
                }

                3 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null replaces
                    // the default instead of falling back to it; bit 3 is phone's zero-based place
                    // among the constructor parameters.
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    referralCode = nullableStringAdapter.fromJson(reader)
                    // Bit 4 matches referralCode, the fifth constructor parameter.
                    mask = mask and 0xffffffef.toInt()
                }

                -1 -> {
                    // Consumes the unknown key and its whole value, nested objects included, so
                    // the next read starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared (8 + 16 = 24), which happens only when both
        // optional keys were present. For example, a body with only name, email and password
        // leaves mask at -1 and takes the reflective branch.
        if (mask == 0xffffffe7.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UserCreateRequest.Instance(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty(
                    "password",
                    "password",
                    reader
                ),
                phone = phone,
                referralCode = referralCode,
            )
        } else {
            // Missing optional values are filled in by the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserCreateRequest.Instance> =
                constructorRef
                    ?: UserCreateRequest.Instance::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // The constructor applies the default for each parameter whose bit in mask is still
            // set; the final null fills the marker parameter.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                phone,
                referralCode,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserCreateRequest.Instance?,
    ) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("telephone_number")
        // Whether a null phone shows up as telephone_number: null or is left out depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(
            writer,
            value_.phone
        )
        writer.name("referral_code")
        nullableStringAdapter.toJson(
            writer,
            value_.referralCode
        )
        writer.endObject()
    }
}
