/*
 * Converts FoliValidation to and from a JSON object with the keys card_number and year_of_birth,
 * both required strings. fromJson accepts the keys in any order, skips unknown ones, and checks
 * that both were present only after the object ends; toJson writes them in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalMembershipRequest_Foli_FoliValidationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExternalMembershipRequest.Foli.FoliValidation>() {
    /**
     * Index 0 is card_number and index 1 is year_of_birth, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_number", "year_of_birth")

    /**
     * One String adapter serves both fields, because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "cardNumber")

    override fun fromJson(reader: JsonReader): ExternalMembershipRequest.Foli.FoliValidation {
        var cardNumber: String? = null
        var birthYear: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull and names both the Kotlin
                // property and the JSON key.
                0 -> cardNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardNumber", "card_number", reader)
                1 -> birthYear = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("birthYear", "year_of_birth", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"card_number":"123"} gets through the loop but throws here, because
        // birthYear is still null.
        return ExternalMembershipRequest.Foli.FoliValidation(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "card_number", reader),
            birthYear = birthYear ?: throw Util.missingProperty("birthYear", "year_of_birth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalMembershipRequest.Foli.FoliValidation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written card_number first, then year_of_birth, whatever order they were
        // read in.
        writer.beginObject()
        writer.name("card_number")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("year_of_birth")
        stringAdapter.toJson(writer, value_.birthYear)
        writer.endObject()
    }

    override fun toString(): String {
        // 67 = 21 ("GeneratedJsonAdapter(") + 45 ("ExternalMembershipRequest.Foli.FoliValidation")
        // + 1 (')').
        return StringBuilder(67).apply {
            append("GeneratedJsonAdapter(")
            append("ExternalMembershipRequest.Foli.FoliValidation")
            append(')')
        }.toString()
    }
}
