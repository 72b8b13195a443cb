/*
 * Process-wide StringLookup holder; getStrings throws until initialize has run, since strings is
 * lateinit.
 */
package app.strings

import android.content.Context

object StringProvider {

    private lateinit var strings: StringLookup

    fun getStrings(): StringLookup {
        return strings
    }

    fun initialize(context: Context) {
        strings = ResourceStringLookup(context)
    }
}
