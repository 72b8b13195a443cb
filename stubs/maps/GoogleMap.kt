/*
 * Stand-in for Google Maps rendering (play-services-maps' SupportMapFragment, GoogleMap and the
 * camera classes), which needs Google Play services: the real fragment never hands out a map
 * off a device. These classes take the real ones' names, so the app's map code runs unchanged;
 * the plain data classes (LatLng, LatLngBounds, MarkerOptions, CameraPosition, ...) stay the
 * library's. The map keeps its markers, camera and listeners; the fragment's view lists the
 * visible markers as tappable labels (a tap is a marker click) and a tap elsewhere is a map click.
 */
package com.google.android.gms.maps

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.pow

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

open class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post {
            val map = map ?: GoogleMap(this).also { map = it }
            callback.onMapReady(map)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setOnClickListener { map?.let { it.mapClickListener?.onMapClick(it.cameraPosition.target) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = showMarkers()

    /** The user's pan of the map: a gesture that brings [target] to the centre (the app's own camera moves are developer animations). */
    fun drag(target: LatLng) = map?.move(CameraUpdate(target = target), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)

    // One label a visible marker, in the order they were added.
    internal fun showMarkers() {
        val list = view as? LinearLayout ?: return
        list.removeAllViews()
        map?.markers?.filter { it.isVisible }?.forEach { marker ->
            list.addView(TextView(list.context).apply {
                text = marker.title ?: marker.tag?.toString() ?: marker.id
                setOnClickListener { map?.clickMarker(marker) }
            })
        }
    }
}

class UiSettings {
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
    var isTiltGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isRotateGesturesEnabled = true

    fun setAllGesturesEnabled(enabled: Boolean) {
        isTiltGesturesEnabled = enabled
        isZoomGesturesEnabled = enabled
        isScrollGesturesEnabled = enabled
        isRotateGesturesEnabled = enabled
    }
}

class CameraUpdate internal constructor(
    internal val target: LatLng? = null,
    internal val zoom: Float? = null,
    internal val bounds: LatLngBounds? = null,
)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(target = latLng, zoom = zoom)

    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate(target = latLng)

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate(zoom = zoom)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds = bounds)
}

// The visible area is taken as a 1080 x 1920 px screen of 256 px map tiles around the target.
class Projection internal constructor(private val camera: CameraPosition) {
    private val degreesPerPixel get() = 360.0 / 2.0.pow(camera.zoom.toDouble()) / 256.0

    val visibleRegion: VisibleRegion
        get() {
            val halfLng = degreesPerPixel * 540
            val halfLat = degreesPerPixel * 960
            val target = camera.target
            val sw = LatLng(target.latitude - halfLat, target.longitude - halfLng)
            val ne = LatLng(target.latitude + halfLat, target.longitude + halfLng)
            return VisibleRegion(
                LatLng(sw.latitude, sw.longitude), LatLng(sw.latitude, ne.longitude),
                LatLng(ne.latitude, sw.longitude), LatLng(ne.latitude, ne.longitude),
                LatLngBounds(sw, ne)
            )
        }

    fun fromScreenLocation(point: Point): LatLng = LatLng(
        camera.target.latitude - (point.y - 960) * degreesPerPixel,
        camera.target.longitude + (point.x - 540) * degreesPerPixel
    )
}

class GoogleMap internal constructor(private val host: SupportMapFragment) {
    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_API_ANIMATION = 2
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }
    fun interface OnMapClickListener { fun onMapClick(latLng: LatLng) }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }
    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    val uiSettings = UiSettings()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    val projection get() = Projection(cameraPosition)
    var mapType = MAP_TYPE_NORMAL
    var isIndoorEnabled = true
    var isMyLocationEnabled = false
    var maxZoomLevel = 21f
        private set

    internal val markers = mutableListOf<Marker>()
    internal var mapClickListener: OnMapClickListener? = null
    private var markerClickListener: OnMarkerClickListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null
    private var nextId = 0

    fun setMapStyle(style: MapStyleOptions?) = true
    fun setMaxZoomPreference(zoom: Float) { maxZoomLevel = zoom }
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = Unit

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { cameraIdleListener = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { cameraMoveStartedListener = listener }
    fun setOnMapClickListener(listener: OnMapClickListener?) { mapClickListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) { infoWindowAdapter = adapter }

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(this, "m${nextId++}", options)
        markers.add(marker)
        host.showMarkers()
        return marker
    }

    fun addCircle(options: CircleOptions) = Circle(options.center, options.radius)

    fun addPolyline(options: PolylineOptions) = Polyline(options.points)

    // The camera moves at once; an animation ends right away.
    fun moveCamera(update: CameraUpdate) = move(update, CameraUpdateFactoryReason)

    fun animateCamera(update: CameraUpdate) = move(update, CameraUpdateFactoryReason)

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        move(update, CameraUpdateFactoryReason)
        callback?.onFinish()
    }

    fun clear() {
        markers.clear()
        host.showMarkers()
    }

    internal fun move(update: CameraUpdate, reason: Int) {
        cameraMoveStartedListener?.onCameraMoveStarted(reason)
        val bounds = update.bounds
        cameraPosition = if (bounds != null) {
            val span = maxOf(bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude)
            val zoom = if (span <= 0.0) cameraPosition.zoom else (Math.log(360.0 / span) / Math.log(2.0)).toFloat()
            CameraPosition(bounds.center, zoom.coerceAtMost(maxZoomLevel), 0f, 0f)
        } else {
            CameraPosition(update.target ?: cameraPosition.target, (update.zoom ?: cameraPosition.zoom).coerceAtMost(maxZoomLevel), 0f, 0f)
        }
        Handler(Looper.getMainLooper()).post { cameraIdleListener?.onCameraIdle() }
    }

    internal fun clickMarker(marker: Marker) {
        if (markerClickListener?.onMarkerClick(marker) != true) marker.showInfoWindow()
    }

    internal fun markersChanged() = host.showMarkers()

    internal fun infoWindowOf(marker: Marker) =
        infoWindowAdapter?.let { it.getInfoWindow(marker) ?: it.getInfoContents(marker) }

    companion object {
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        private const val CameraUpdateFactoryReason = OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
    }
}
