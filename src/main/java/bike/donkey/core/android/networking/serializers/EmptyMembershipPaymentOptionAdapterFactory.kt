/*
 * Wraps the regular MembershipPaymentOption adapter so that a decoded option whose uuid is null
 * comes back as null. An option object without an id is therefore read as if it were absent.
 * Writing is passed through unchanged, and every other type is declined by returning null.
 */
package bike.donkey.core.android.networking.serializers

import bike.donkey.core.android.model.MembershipPaymentOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
object EmptyMembershipPaymentOptionAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (MembershipPaymentOption::class.java != Types.getRawType(type)) {
            return null
        }
        val delegate = moshi.nextAdapter<MembershipPaymentOption>(this, type, annotations)
        return object : JsonAdapter<MembershipPaymentOption>() {
            override fun fromJson(reader: JsonReader): MembershipPaymentOption? {
                // A null uuid turns a decoded option into null, and a JSON null stays null.
                return delegate.fromJson(reader)?.takeIf { it.uuid != null }
            }

            override fun toJson(writer: JsonWriter, value: MembershipPaymentOption?) {
                delegate.toJson(writer, value)
            }
        }
    }
}
