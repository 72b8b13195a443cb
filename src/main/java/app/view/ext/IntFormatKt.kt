/*
 * Formats string resources, given as nullable ids, with a count and an argument through the app's
 * string formatter; a null id gives an empty string.
 */
package app.view.ext

import services.AppServices
import java.util.MissingFormatArgumentException

fun Int?.formatInt(): String = try {
    this?.let {
        // Passes a count of 1 with "1" as the argument.
        AppServices.instance.stringFormatter().format(it, 1, "1")
    }.orEmpty()
} catch (e: MissingFormatArgumentException) {
    e.printStackTrace()
    stringOrEmpty()
}

fun Int?.formatCount(count: Int) = try {
    this?.let {
        AppServices.instance.stringFormatter().format(it, count, count.toString())
    }.orEmpty()
} catch (e: MissingFormatArgumentException) {
    e.printStackTrace()
    // On a missing argument, falls back to the count-of-one form, which itself falls back to the
    // unformatted string.
    formatInt()
}

fun Int?.formatWithArg(count: Int, arg: String?) = try {
    this?.let {
        AppServices.instance.stringFormatter().format(it, count, arg)
    }.orEmpty()
} catch (e: MissingFormatArgumentException) {
    e.printStackTrace()
    formatInt()
}
