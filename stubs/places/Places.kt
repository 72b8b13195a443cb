/*
 * Stand-in for Google Places autocomplete (Places, Autocomplete, Place, RectangularBounds), which
 * needs an API key and Google's servers. The classes take the library's names. The search screen
 * is not rebuilt: the intent it builds carries the bounds asked for, and whoever answers the
 * activity result (the start command's host, a test) puts the chosen place as "lat"/"lng" extras,
 * which getPlaceFromIntent reads back. Without them no place is found.
 */
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        initialized = true
    }

    @JvmStatic
    fun isInitialized() = initialized
}
