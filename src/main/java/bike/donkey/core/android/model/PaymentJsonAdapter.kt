/*
 * Reads and writes Payment as a JSON object with eight snake_case keys. fromJson walks the object
 * key by key, matches each key against options, decodes it with one of three delegate adapters and
 * clears one mask bit per key seen. When all eight keys arrived, it calls the Payment constructor
 * directly. Otherwise it calls Kotlin's synthetic default-argument constructor through reflection,
 * passing the mask so that absent fields take their declared defaults. toJson writes all eight
 * keys back in the same order.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
    /**
     * The order matters: selectName returns the index of the matched name, and the cases 0 to 7 in
     * fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "payment_method_brand",
            "payment_method_type", "bank_payment_type", "display_info",
            "provider_payment_method_id", "restricted_to_currencies", "selected_as_default_at")

    /**
     * Only id uses a non-null primitive adapter, and the other seven fields are decoded as
     * nullable.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "brand")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "restrictedToCurrencies")

    /**
     * The default-argument constructor is looked up by reflection on first need, stored here and
     * reused by later calls; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Payment>? = null
    /**
     * The capacity 29 is the exact length of the produced text: 21 for the prefix, 7 for the name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Payment").append(')')
    }

    override fun fromJson(reader: JsonReader): Payment {
        // Every bit starts set, and bit n is cleared when the key at options index n is read, so
        // any bit still set marks a parameter that must take its default.
        var _mask = -1
        reader.beginObject()
        // This starts at 0 rather than null so the reflective constructor receives a valid int
        // when the key is absent; its bit stays set, so the declared default applies instead.
        var id: Int? = 0
        var brand: String? = null
        var typeEntry: String? = null
        var _tmp_subTypeEntry: String? = null
        var info: String? = null
        var provider: String? = null
        var restrictedToCurrencies: List<String>? = null
        var selectedAsDefaultAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // body don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null for id is rejected, while a missing id falls through
                    // to the default-argument constructor.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    _mask = _mask and 0x1.inv()
                }
                1 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x2.inv()
                }
                2 -> {
                    typeEntry = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x4.inv()
                }
                3 -> {
                    _tmp_subTypeEntry = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x8.inv()
                }
                4 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x10.inv()
                }
                5 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x20.inv()
                }
                6 -> {
                    restrictedToCurrencies = nullableListOfStringAdapter.fromJson(reader)
                    _mask = _mask and 0x40.inv()
                }
                7 -> {
                    selectedAsDefaultAt = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 were all cleared, so every key was present. For example, a
        // body that lacks only selected_as_default_at leaves bit 7 set, which gives 0xffffff80 and
        // takes the reflective path.
        if (_mask == 0xffffff00.toInt()) {
            return Payment(
                    id = id!!,
                    brand = brand,
                    typeEntry = typeEntry,
                    subTypeEntry = _tmp_subTypeEntry,
                    info = info,
                    provider = provider,
                    restrictedToCurrencies = restrictedToCurrencies,
                    selectedAsDefaultAt = selectedAsDefaultAt
            )
        } else {
            // The parameter list must match the synthetic constructor exactly: the eight fields,
            // then the int mask, then the marker. MutableList maps to java.util.List here.
            val localConstructor: Constructor<Payment> = this.constructorRef ?:
            Payment::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, MutableList::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker slot, which only tells the synthetic constructor
            // apart from the others.
            return localConstructor.newInstance(
                    id,
                    brand,
                    typeEntry,
                    _tmp_subTypeEntry,
                    info,
                    provider,
                    restrictedToCurrencies,
                    selectedAsDefaultAt,
                    _mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Payment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("payment_method_brand")
        // Null strings and lists go out as JSON null through the nullable adapters, and whether
        // the key survives depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("payment_method_type")
        nullableStringAdapter.toJson(writer, value_.typeEntry)
        writer.name("bank_payment_type")
        nullableStringAdapter.toJson(writer, value_.subTypeEntry)
        writer.name("display_info")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("provider_payment_method_id")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("restricted_to_currencies")
        nullableListOfStringAdapter.toJson(writer, value_.restrictedToCurrencies)
        writer.name("selected_as_default_at")
        nullableStringAdapter.toJson(writer, value_.selectedAsDefaultAt)
        writer.endObject()
    }
}
