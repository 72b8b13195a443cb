/*
 * Reads and writes the outer UserUpdateRequest object, whose only key is user. The inner object is
 * handed in both directions to the adapter that moshi supplies for UserUpdateRequest.Instance, so
 * this class deals only with the wrapper.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserUpdateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
    )
    /**
     * Obtained once at construction and shared by fromJson and toJson.
     */
    private val instanceAdapter: JsonAdapter<UserUpdateRequest.Instance> = moshi.adapter(
        UserUpdateRequest.Instance::class.java,
        emptySet(),
        "user",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(UserUpdateRequest)"

    /**
     * Unknown keys are skipped. A user value of null throws inside the loop, while a missing user
     * key throws only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): UserUpdateRequest {
        reader.beginObject()
        var user: UserUpdateRequest.Instance? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = instanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user",
                    "user",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserUpdateRequest(
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserUpdateRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("user")
        // The nested Instance is written by its own adapter, so the field names inside it come
        // from that adapter, not from here.
        instanceAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
