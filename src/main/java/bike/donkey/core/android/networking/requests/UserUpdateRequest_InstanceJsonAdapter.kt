/*
 * Maps UserUpdateRequest.Instance to a JSON object with the keys name and telephone_number.
 * Neither constructor parameter has a default, so fromJson calls the constructor directly and
 * needs no bit mask or reflection, unlike the create adapter. toJson always writes both keys in
 * the same order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserUpdateRequest_InstanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserUpdateRequest.Instance>() {
    /**
     * The order sets selectName's results: 0 is name and 1 is telephone_number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "telephone_number",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )
    /**
     * JSON null is accepted here and becomes a null phone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phone",
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserUpdateRequest.Instance)"

    override fun fromJson(reader: JsonReader): UserUpdateRequest.Instance {
        reader.beginObject()
        var name: String? = null
        var phone: String? = null
        // Keys may arrive in any order, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                // An explicit null and an absent key both leave phone null, so the two cases look
                // the same after reading.
                1 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // name is checked only here, after endObject, so {"telephone_number": "1"} fails with a
        // missing-property error for name once the object is consumed.
        return UserUpdateRequest.Instance(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            phone = phone,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserUpdateRequest.Instance?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("telephone_number")
        // Whether a null phone is written or left out depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(
            writer,
            value_.phone
        )
        writer.endObject()
    }
}
