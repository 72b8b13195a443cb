/*
 * Stand-in for the Google Maps shapes and icons that need Play services (Marker, Circle,
 * Polyline, BitmapDescriptor and its factory); see GoogleMap.kt. A marker keeps what was set
 * on it and tells its map when it is shown, hidden or removed.
 */
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

class BitmapDescriptor internal constructor(val bitmap: Bitmap?, val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image, 0)

    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(null, resourceId)
}

class Marker internal constructor(private val map: GoogleMap, val id: String, options: MarkerOptions) {
    var position: LatLng = options.position
    var title: String? = options.title
    var snippet: String? = options.snippet
    var tag: Any? = null
    var rotation: Float = options.rotation
    var zIndex: Float = options.zIndex
    var alpha: Float = options.alpha
    var icon: BitmapDescriptor? = options.icon
        private set
    var isVisible: Boolean = options.isVisible
        set(value) {
            field = value
            map.markersChanged()
        }
    var isInfoWindowShown = false
        private set

    fun setIcon(descriptor: BitmapDescriptor?) {
        icon = descriptor
    }

    fun showInfoWindow() {
        map.infoWindowOf(this)
        isInfoWindowShown = true
    }

    fun hideInfoWindow() {
        isInfoWindowShown = false
    }

    fun remove() {
        map.markers.remove(this)
        map.markersChanged()
    }
}

class Circle internal constructor(val center: LatLng?, val radius: Double) {
    var isVisible = true

    fun remove() {
        isVisible = false
    }
}

class Polyline internal constructor(points: List<LatLng>) {
    var points: List<LatLng> = points.toList()
    var isVisible = true

    fun remove() {
        isVisible = false
    }
}
