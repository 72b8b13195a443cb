/*
 * Maps BigDecimal to and from JSON strings. Reading uses nextString, which also accepts a number
 * token. Writing uses toPlainString, so 1E+3 goes out as "1000".
 */
package bike.donkey.core.android.networking.serializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

internal class BigDecimalAdapter : JsonAdapter<BigDecimal>() {
    override fun fromJson(reader: JsonReader): BigDecimal {
        return BigDecimal(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: BigDecimal?) {
        writer.value(value?.toPlainString())
    }
}
