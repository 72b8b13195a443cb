/*
 * Converts FacebookSignInRequest to and from a JSON object with the names facebook_uid,
 * facebook_access_token and referral_code. fromJson matches each name against the options table
 * and collects the three values. It then builds the request with the ordinary constructor, or
 * through a cached reflective constructor that takes a bitmask of arguments that were not
 * supplied. toJson writes the same three names back in a fixed order, using the two string
 * adapters taken once from the given Moshi.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class FacebookSignInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookSignInRequest>() {
    /**
     * Indexes match the branches in fromJson: 0 is uid, 1 is token and 2 is the referral code; any
     * other name selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("facebook_uid",
            "facebook_access_token", "referral_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "referralCode")

    /**
     * Filled on the first read that lacks referral_code and reused afterwards; volatile so other
     * threads see it. Two threads may both look it up, and either lookup finds the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FacebookSignInRequest>? = null

    /**
     * 43 is the exact length of the text: 21 for the prefix, 21 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FacebookSignInRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): FacebookSignInRequest {
        var uid: String? = null
        var token: String? = null
        var referralCode: String? = null
        reader.beginObject()
        // All bits start set, and each bit still set tells Kotlin's default-argument constructor
        // to use that parameter's default value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here; a name that is missing altogether fails later,
                // through missingProperty.
                0 -> uid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uid", "facebook_uid", reader)
                1 -> token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "facebook_access_token", reader)
                2 -> {
                    referralCode = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the third parameter, so -1 becomes 0xfffffffb (-5).
                    // A repeated key clears the same bit again, and the last value read wins.
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when referral_code was present, so every argument is known and the
        // ordinary constructor can be called directly.
        return if (mask == 0xfffffffb.toInt()) {
            @Suppress("UNCHECKED_CAST")
            FacebookSignInRequest(
                    uid = uid ?: throw Util.missingProperty("uid", "facebook_uid", reader),
                    token = token ?: throw Util.missingProperty("token",
                            "facebook_access_token", reader),
                    referralCode = referralCode
            )
        } else {
            // Reached when referral_code was absent and mask is still -1. The constructor with the
            // extra Int and marker parameters is looked up once and then reused.
            val localConstructor: Constructor<FacebookSignInRequest>? = constructorRef
                    ?: FacebookSignInRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor!!.newInstance(
                    uid ?: throw Util.missingProperty("uid", "facebook_uid", reader),
                    token ?: throw Util.missingProperty("token", "facebook_access_token", reader),
                    referralCode,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FacebookSignInRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written, in the order of the options table; a null referral
        // code goes through the nullable adapter instead of failing.
        writer.beginObject()
        writer.name("facebook_uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("facebook_access_token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("referral_code")
        nullableStringAdapter.toJson(writer, value_.referralCode)
        writer.endObject()
    }
}
