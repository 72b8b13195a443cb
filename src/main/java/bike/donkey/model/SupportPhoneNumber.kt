/*
 * Resolves a support phone number for a two-letter country code. Each constant pairs an uppercase
 * code with a number read from string resources, and a companion map indexed by code serves
 * lookups, with Denmark's number as the alternative when a code has no entry.
 */
package bike.donkey.model

import bike.donkey.core.util.Fallbacks
import bike.donkey.core.util.ResourceStrings

enum class SupportPhoneNumber(val countryCode: String, val phoneNumber: String) {
    /**
     * Constructor arguments run when the enum class is first initialized, so all numbers are read
     * together at that moment and stay fixed for the process afterwards.
     */
    DENMARK("DK", ResourceStrings.getString(R.string.danish_number)),
    SWEDEN("SE", ResourceStrings.getString(R.string.swedish_number)),
    GERMANY("DE", ResourceStrings.getString(R.string.german_number)),
    AUSTRIA("AT", ResourceStrings.getString(R.string.austrian_number)),
    SWITZERLAND("CH", ResourceStrings.getString(R.string.swiss_number)),
    /**
     * Liechtenstein reuses the Swiss number resource, so from("LI") and from("CH") return the same
     * string.
     */
    LICHTENSTEIN("LI", ResourceStrings.getString(R.string.swiss_number)),
    NETHERLANDS("NL", ResourceStrings.getString(R.string.dutch_number)),
    GREAT_BRITAIN("GB", ResourceStrings.getString(R.string.uk_number)),
    IRELAND("IE", ResourceStrings.getString(R.string.uk_number)),
    USA("US", ResourceStrings.getString(R.string.us_number)),
    CANADA("CA", ResourceStrings.getString(R.string.us_number)),
    FRANCE("FR", ResourceStrings.getString(R.string.french_number)),
    BELGIUM("BE", ResourceStrings.getString(R.string.belgium_number)),
    SPAIN("ES", ResourceStrings.getString(R.string.spanish_number)),
    /**
     * Like Spain, every country from here through Venezuela uses spanish_number.
     */
    ARGENTINA("AR", ResourceStrings.getString(R.string.spanish_number)),
    BOLIVIA("BO", ResourceStrings.getString(R.string.spanish_number)),
    CHILE("CL", ResourceStrings.getString(R.string.spanish_number)),
    COLOMBIA("CO", ResourceStrings.getString(R.string.spanish_number)),
    COSTA_RICA("CR", ResourceStrings.getString(R.string.spanish_number)),
    CUBA("CU", ResourceStrings.getString(R.string.spanish_number)),
    DOMINICAN_REPUBLIC("DO", ResourceStrings.getString(R.string.spanish_number)),
    ECUADOR("EC", ResourceStrings.getString(R.string.spanish_number)),
    EL_SALVADOR("SV", ResourceStrings.getString(R.string.spanish_number)),
    EQUATORIAL_GUINEA("GQ", ResourceStrings.getString(R.string.spanish_number)),
    GUATEMALA("GT", ResourceStrings.getString(R.string.spanish_number)),
    HONDURAS("HN", ResourceStrings.getString(R.string.spanish_number)),
    MEXICO("MX", ResourceStrings.getString(R.string.spanish_number)),
    NICARAGUA("NI", ResourceStrings.getString(R.string.spanish_number)),
    PANAMA("PA", ResourceStrings.getString(R.string.spanish_number)),
    PARAGUAY("PY", ResourceStrings.getString(R.string.spanish_number)),
    PERU("PE", ResourceStrings.getString(R.string.spanish_number)),
    URUGUAY("UY", ResourceStrings.getString(R.string.spanish_number)),
    VENEZUELA("VE", ResourceStrings.getString(R.string.spanish_number)),
    ICELAND("IS", ResourceStrings.getString(R.string.icelandic_number)),
    FINLAND("FI", ResourceStrings.getString(R.string.finnish_number));

    companion object {
        /**
         * Keys are exact codes such as "DK"; a lowercase "dk" finds nothing. Codes are unique, so
         * no entry is shadowed.
         */
        private val map = values().associateBy(SupportPhoneNumber::countryCode)
        val DEFAULT = DENMARK

        fun from(countryCode: String): String {
            // An unknown code gives null here, which goes to Fallbacks.fallback together with
            // Denmark's number; for example "GB" resolves directly to the uk_number string.
            return Fallbacks.fallback(map[countryCode]?.phoneNumber, DEFAULT.phoneNumber)
        }
    }
}
