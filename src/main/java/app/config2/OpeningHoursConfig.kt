/*
 * Parses support hours from the JSON string under support_hours, picking each entry's subclass by
 * its type field. If parsing fails for any reason, it returns a single default OpeningHours.
 */
package app.config2

import bike.donkey.core.android.model.ClosedHours
import bike.donkey.core.android.model.OpeningHours
import bike.donkey.core.android.model.OpeningHoursSpecial
import bike.donkey.core.android.model.SupportHours
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class OpeningHoursConfig(private val config: ConfigSource) {
    /**
     * Entries with type open, open_special or closed map to OpeningHours, OpeningHoursSpecial or
     * ClosedHours. Any other type value makes parsing throw, which triggers the fallback.
     */
    private val moshi = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(SupportHours::class.java, "type")
            .withSubtype(OpeningHours::class.java, "open")
            .withSubtype(OpeningHoursSpecial::class.java, "open_special")
            .withSubtype(ClosedHours::class.java, "closed")
        )
        .build()

    val defaultOpeningHours = OpeningHours()

    /**
     * The JSON is parsed again on every read, and nothing is cached.
     */
    val supportHours: List<SupportHours>
        get() {
            try {
                return moshi
                    .adapter<List<SupportHours>>(Types.newParameterizedType(List::class.java, SupportHours::class.java))
                    .let { it.fromJson(config.getString2("support_hours")) }
                    ?: throw NullPointerException()
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Any exception, including a JSON null result, gives a one-element list holding
                // the default hours.
                return listOf(defaultOpeningHours)
            }
        }

    private companion object
}
