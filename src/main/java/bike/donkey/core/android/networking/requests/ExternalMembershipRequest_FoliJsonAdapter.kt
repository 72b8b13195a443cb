/*
 * Reads and writes a Foli request as a JSON object with one "validation" key, handing the nested
 * object to the FoliValidation adapter that comes from the same Moshi instance. Decoding fills a
 * nullable local while scanning names and builds the Foli only after the object closes.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalMembershipRequest_FoliJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExternalMembershipRequest.Foli>() {
    /**
     * selectName returns 0 for "validation" and -1 for any other name; the -1 branch skips both
     * the name and its whole value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("validation")

    private val foliValidationAdapter: JsonAdapter<ExternalMembershipRequest.Foli.FoliValidation> =
        moshi.adapter<ExternalMembershipRequest.Foli.FoliValidation>(ExternalMembershipRequest.Foli.FoliValidation::class.java,
            emptySet(), "validation")

    override fun fromJson(reader: JsonReader): ExternalMembershipRequest.Foli {
        var validation_:
                ExternalMembershipRequest.Foli.FoliValidation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once instead of being stored; if the key appears
                // twice, the later value wins.
                0 -> validation_ = foliValidationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("validation", "validation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "validation" never appeared, validation_ is still null here and missingProperty is
        // thrown.
        return ExternalMembershipRequest.Foli(
            validation = validation_ ?: throw Util.missingProperty("validation", "validation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalMembershipRequest.Foli?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("validation")
        // Output is always exactly one key, and the nested object's layout is left to the
        // FoliValidation adapter.
        foliValidationAdapter.toJson(writer, value_.validation)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 = 21 ("GeneratedJsonAdapter(") + 30 ("ExternalMembershipRequest.Foli") + 1 (')'), so
        // the builder never grows.
        return StringBuilder(52).apply {
            append("GeneratedJsonAdapter(")
            append("ExternalMembershipRequest.Foli")
            append(')')
        }.toString()
    }
}
