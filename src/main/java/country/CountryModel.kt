/*
 * Country dialing data, with a label that joins the emoji and the calling code.
 */
package country

data class CountryModel(
    val isoCode: String,
    val countryName: String,
    val callingCode: String,
    val emoji: String
) {
    val displayLabel: String get() = "$emoji $callingCode"
}
