/*
 * Converts GoogleSignInRequest to and from a JSON object with google_access_token and
 * referral_code. fromJson reads the token, which must not be null, and the optional referral code.
 * When the code was present it calls the ordinary constructor; when it was absent it calls a
 * cached reflective constructor with a bitmask, so the parameter's default applies. toJson writes
 * both names back in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class GoogleSignInRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleSignInRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("google_access_token", "referral_code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "googleToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "referralCode")

  @Volatile
  private var constructorRef: Constructor<GoogleSignInRequest>? = null

  /**
   * 41 is the exact length of the text: 21 for the prefix, 19 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("GoogleSignInRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): GoogleSignInRequest {
    var googleToken: String? = null
    var referralCode: String? = null
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the token fails here; a token that is missing altogether fails at
        // construction, through missingProperty.
        0 -> googleToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("googleToken", "google_access_token", reader)
        1 -> {
          referralCode = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 (value 2), the second parameter, so -1 becomes 0xfffffffd (-3).
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when referral_code was read, so both arguments are known and no defaults are
    // needed.
    return if (mask == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      GoogleSignInRequest(
          googleToken = googleToken ?: throw Util.missingProperty("googleToken",
              "google_access_token", reader),
          referralCode = referralCode
      )
    } else {
      // A set bit 1 in mask makes this constructor use referralCode's default and ignore the null
      // passed for it. The lookup happens once and is cached.
      val localConstructor: Constructor<GoogleSignInRequest>? = constructorRef ?:
          GoogleSignInRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      localConstructor!!.newInstance(
          googleToken ?: throw Util.missingProperty("googleToken",
              "google_access_token", reader),
          referralCode,
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoogleSignInRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("google_access_token")
    stringAdapter.toJson(writer, value_.googleToken)
    writer.name("referral_code")
    nullableStringAdapter.toJson(writer, value_.referralCode)
    writer.endObject()
  }
}
