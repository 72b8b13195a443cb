/*
 * Stand-in for Google Places autocomplete; see Places.kt.
 */
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.gms.maps.model.LatLng

object Autocomplete {
    const val ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE"

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var bias: RectangularBounds? = null

        fun setLocationBias(bounds: RectangularBounds?) = apply { bias = bounds }

        /**
         * The intent goes to this app's own package under ACTION, not to the Places library's
         * autocomplete screen.
         */
        fun build(context: Context): Intent = Intent(ACTION).setPackage(context.packageName).apply {
            putExtra("mode", mode.name)
            putExtra("fields", fields.map { it.name }.toTypedArray())
            bias?.let {
                putExtra("southwest", doubleArrayOf(it.southwest.latitude, it.southwest.longitude))
                putExtra("northeast", doubleArrayOf(it.northeast.latitude, it.northeast.longitude))
            }
        }
    }

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place {
        if (!intent.hasExtra("lat") || !intent.hasExtra("lng")) throw IllegalStateException("No place in the result")
        return Place(LatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("lng", 0.0)))
    }
}
