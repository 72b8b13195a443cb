/*
 * Stand-in for Google Places autocomplete's model classes; see Places.kt.
 */
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Constructed directly here; the library's Place is abstract.
 */
class Place(val latLng: LatLng?) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}

class RectangularBounds private constructor(val southwest: LatLng, val northeast: LatLng) {
    companion object {
        @JvmStatic
        fun newInstance(bounds: LatLngBounds) = RectangularBounds(bounds.southwest, bounds.northeast)
    }
}
