package formatting

/** Removed from a country picker entry such as "(DE) +49", each leaves one part of it. */
val callingCodeFilter = Regex("[^0-9]")

val countryCodeFilter = Regex("[^A-Za-z]")

/** Removed from typed phone text, it leaves the digits. */
val phoneDigitsFilter = Regex("[^0-9]")
