/*
 * A null code yields an empty string; others are looked up through StringProvider.
 */
package app.extensions

import app.strings.StringProvider

val Int?.statusText: String
    get() = this?.let {
        StringProvider.getStrings().get(it)
    }.orEmpty()
