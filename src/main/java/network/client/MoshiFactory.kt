/*
 * Builds a Moshi instance that always reads Instant with InstantAdapter and picks the StringValue
 * adapter by flag: redacting when redactPii is true, clear text by default.
 */
package network.client

import app.cash.paykit.core.network.adapters.InstantAdapter
import app.cash.paykit.core.network.adapters.PiiStringClearTextAdapter
import app.cash.paykit.core.network.adapters.PiiStringRedactAdapter
import app.wrapper.StringValue
import com.squareup.moshi.Moshi
import java.time.Instant

object MoshiFactory {
    fun createMoshi(redactPii: Boolean = false): Moshi {
        val builder = Moshi.Builder()
            .add(Instant::class.java, InstantAdapter())

        if (redactPii) {
            builder.add(StringValue::class.java, PiiStringRedactAdapter())
        } else {
            builder.add(StringValue::class.java, PiiStringClearTextAdapter())
        }
        return builder.build()
    }
}
