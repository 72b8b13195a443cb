/*
 * Pairs a country code with its display name and an isUserLocale flag.
 */
package app.donkey.state

data class Country(
    val countryCode: String,
    val displayName: String,
    val isUserLocale: Boolean
)
