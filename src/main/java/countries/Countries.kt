package countries

import formatting.callingCodeFilter
import formatting.countryCodeFilter

/** The calling code of a picker entry such as "(DE) +49" ("49"), or the default when it has none. */
object CountryCodes {
    operator fun get(entry: String, default: String): String = callingCodeFilter.replace(entry, "").ifEmpty { default }
}

/** The region code of a picker entry such as "(DE) +49" ("DE"), or the default when it has none. */
object CountryNames {
    operator fun get(entry: String, default: String): String = countryCodeFilter.replace(entry, "").ifEmpty { default }
}
