/*
 * Stand-in for Google Places autocomplete's screen modes; see Places.kt.
 */
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
