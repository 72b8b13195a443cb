package countrycodes

import com.google.i18n.phonenumbers.PhoneNumberUtil
import formatting.callingCodeFilter

/** Calling codes of country prefixes: a region ("DE") or a written code ("+49", "(DE) +49"). */
object CountryCallingCodes {
    fun codeFor(prefix: String, default: String): String {
        val digits = callingCodeFilter.replace(prefix, "")
        if (digits.isNotEmpty()) return digits
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(prefix.uppercase())
            .takeIf { it != 0 }?.toString() ?: default
    }
}

fun countryCallingCodes(): CountryCallingCodes = CountryCallingCodes
