/*
 * Maps Currency to and from its code string, such as "EUR". Reading hands the string to
 * toCurrencyOrNull and returns its result, which may be null.
 */
package bike.donkey.core.android.networking.serializers

import checks.toCurrencyOrNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Currency

internal class CurrencyAdapter : JsonAdapter<Currency>() {
    override fun fromJson(reader: JsonReader): Currency? {
        return reader.nextString()?.toCurrencyOrNull()
    }

    override fun toJson(writer: JsonWriter, value: Currency?) {
        writer.value(value?.currencyCode)
    }
}
