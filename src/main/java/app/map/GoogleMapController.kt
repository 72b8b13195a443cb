/*
 * Wraps a Google Maps SupportMapFragment behind MapController, owning every map object it draws:
 * markers kept by string id, the beam marker, two route polylines and one circle. The map arrives
 * asynchronously, so work posted before then is queued and replayed in setupMap. Animated camera
 * moves requested during a top-padding animation are held and replayed when it ends. Camera
 * callbacks wait in a list that onCameraIdle drains, and the same idle event reports user-driven
 * moves and publishes the zoom direction. Hub icons are built by drawing a white vehicle count
 * onto mutable marker bitmaps.
 */
package app.map

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dropoff.latLngToCoordinates
import app.dropoff.toCoordinatesBounds
import app.dropoff.toLatLng
import app.dropoff.toLatLngBounds
import app.icons.MapIcon
import app.includes.TooltipMapDefaultBinding
import app.includes.TooltipSimpleBinding
import app.map2.applyOrInitialize
import app.map2.toBitmapDescriptor
import app.view.ext.BitmapLoader
import app.view.ext.ColorResolver
import app.view.ext.ColorWithAlpha
import app.view.ext.DimenUtils
import app.view.ext.getStringOrEmpty
import app.view.ext.toBitmap
import bike.donkey.core.R
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.hub.HubMarker
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import checks.floatOrZero
import checks.isNotNull
import checks.isNull
import checks.orFalse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import delegates.lazyVar
import kotlinx.coroutines.flow.MutableStateFlow
import polyline.PolylineDecoder

/**
 * The map is driven through the MapController interface, and almost every call goes through the
 * nullable googleMap. Before the map is ready those calls do nothing, unless they are routed
 * through whenReady. Lint's missing-permission warning is suppressed here because
 * enableCurrentLocation checks the permission itself before turning on the my-location layer.
 */
@SuppressLint("MissingPermission")
class GoogleMapController(
    private val mapViewId: Int,
    private val listener: MapController.MapListener,
    private val progressViewId: Int = -1,
    private val context: FragmentActivity,
    private val withToolbar: Boolean = false,
    fragment: Fragment? = null,
    watermarkGravity: WatermarkGravity = WatermarkGravity.TOP_START
) : MapController {

    /**
     * Selects the corner that setupMap pins both the map watermark and the compass to. The two
     * views always share the same corner.
     */
    enum class WatermarkGravity {
        TOP_START,
        TOP_END,
        BOTTOM_START,
        BOTTOM_END
    }

    /**
     * Tasks passed to whenReady before the map exists. setupMap runs them in insertion order once,
     * then empties the list.
     */
    private val pendingTasks: MutableList<(MapController) -> Unit> = mutableListOf()

    /**
     * Each marker is keyed by the id also stored in its tag, and putMarker keeps one marker per
     * id. A value is null when the id was put before the map was ready, because addMarker had no
     * map to run on.
     */
    private val markers = mutableMapOf<String, Marker?>()

    var statusBarHeight by lazyVar {
        DimenUtils.getDimenPixels(R.dimen.statusBar_height)
    }

    /**
     * Starts at the toolbar height or statusBarHeight, then follows every frame of the top-padding
     * animation. It is therefore the start value of the next animation.
     */
    private var topPadding by lazyVar {
        if (withToolbar) {
            DimenUtils.getDimenPixels(R.dimen.toolbar_height)
        } else {
            statusBarHeight
        }
    }

    /**
     * Set only in setupMap, and every other method depends on it. isMapReady and whenReady use its
     * nullness as the readiness signal.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Kept outside markers, so removeMarker, clear and the markers loop never touch it.
     * handleMarkerClick uses it to swallow taps on the beam.
     */
    private var beamMarker: Marker? = null
    /**
     * Set by hideBeam and cleared by resetCameraMovedByUser. While it is true, camera idle reports
     * position and bounds to the listener instead of recording lastZoom.
     */
    private var cameraMovedByUser = false
    private var overviewPolyline: Polyline? = null
    private var pathPolyline: Polyline? = null
    private var circle: Circle? = null
    private var leftPadding: Int = 0
    private var rightPadding: Int = 0
    private var bottomPadding: Int = 0
    /**
     * True from the start of updatePadding until applyPendingCamera runs. While it is true,
     * animated moveTo calls are parked in pendingTarget or pendingBounds instead of being
     * executed.
     */
    private var paddingAnimating = false
    /**
     * pendingTarget and pendingBounds are never both set: each animated deferral clears the other,
     * so only the latest request survives. For example, a target request followed by a bounds
     * request leaves only the bounds.
     */
    private var pendingTarget: Coordinates? = null
    private var pendingBounds: CoordinatesBounds? = null
    /**
     * A value of 0 means no zoom has been recorded yet, which isLocationEnabled treats as a
     * change. It is updated on non-user camera idle and by every isLocationEnabled call made with
     * a ready map.
     */
    private var lastZoom: Float = 0f
    /**
     * Bitmaps are decoded as mutable because the create*Icon methods wrap them in a Canvas, and
     * Android only allows drawing into mutable bitmaps.
     */
    private val bitmapOptions = BitmapFactory.Options().apply { inMutable = true }

    private fun loadSelectedBigPickupIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_selected_big, bitmapOptions)

    private fun loadSelectedSmallPickupIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_selected_small, bitmapOptions)

    private fun loadSmallPickupIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_small, bitmapOptions)

    private fun loadSelectedTrailerBigIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_trailer_selected_big, bitmapOptions)

    private fun loadTrailerSmallIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_trailer_small, bitmapOptions)

    /**
     * Callbacks from moveTo wait here until the next camera idle. They run on that idle even when
     * no camera move was started, for example when the map is absent or the coordinates are null.
     */
    private var pendingCallbacks = mutableListOf<() -> Unit>()

    init {
        // A child fragment's manager is searched when a fragment is given, and the activity's
        // manager otherwise. If no SupportMapFragment has mapViewId there, setupMap never runs and
        // whenReady tasks stay queued.
        val fm = fragment?.childFragmentManager ?: context.supportFragmentManager
        val mapFragment = fm.findFragmentById(mapViewId) as? SupportMapFragment
        mapFragment?.getMapAsync {
            setupMap(watermarkGravity, it)
        }
    }

    /**
     * Runs each time the camera settles. It first reports or records the position, then runs the
     * callbacks that were due, then publishes the zoom direction, so collectors of state see the
     * zoom after the callbacks have run.
     */
    private fun onCameraIdle(googleMap: GoogleMap) {
        if (cameraMovedByUser) {
            listener.onMapMoved(
                googleMap.cameraPosition.target.latLngToCoordinates(),
                googleMap.projection.visibleRegion.latLngBounds.toCoordinatesBounds()
            )
        } else {
            // If the map somehow returns no zoom, the previous lastZoom is kept.
            lastZoom = getZoomLevel() ?: lastZoom
        }

        // A callback may queue the next move's callback, so the ones due now are taken out first.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { callback -> callback() }

        // Uses the live zoom rather than lastZoom, so state reflects the real camera even after
        // user moves, when lastZoom is not updated.
        state.value = currentZoomDirection()
    }

    /**
     * Each align helper adds two parent-edge rules and removes the opposite two. This lets gravity
     * change without leftover rules, such as TOP and BOTTOM both applying.
     */
    private fun alignWatermarkBottomEnd(it: RelativeLayout.LayoutParams) {
        it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        it.addRule(RelativeLayout.ALIGN_PARENT_END)
        it.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
        it.removeRule(RelativeLayout.ALIGN_PARENT_START)
    }

    private fun alignWatermarkBottomStart(it: RelativeLayout.LayoutParams) {
        it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        it.addRule(RelativeLayout.ALIGN_PARENT_START)
        it.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
        it.removeRule(RelativeLayout.ALIGN_PARENT_END)
    }

    private fun alignWatermarkTopEnd(it: RelativeLayout.LayoutParams) {
        it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        it.addRule(RelativeLayout.ALIGN_PARENT_END)
        it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        it.removeRule(RelativeLayout.ALIGN_PARENT_START)
    }

    private fun alignWatermarkTopStart(it: RelativeLayout.LayoutParams) {
        it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        it.addRule(RelativeLayout.ALIGN_PARENT_START)
        it.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        it.removeRule(RelativeLayout.ALIGN_PARENT_END)
    }

    /**
     * Only gestures reach the listener. Moves started by the API or by animations are ignored.
     * This handler is active only between hideDropoffMarker and hideAllMarkers.
     */
    private fun onCameraMoveStarted(it: Int) {
        if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            listener.onMapIdle()
        }
    }

    /**
     * The tapped LatLng is dropped, so onClick gets no position.
     */
    private fun invokeOnClick(onClick: () -> Unit, it: LatLng) {
        onClick()
    }

    /**
     * The result follows the map's click contract: true consumes the tap, and false lets the
     * default behaviour show the info window and centre the marker.
     */
    private fun handleMarkerClick(marker: Marker): Boolean {
        return if (marker == beamMarker) {
            true
        } else if (marker.tag == "last_lock") {
            false
        } else {
            listener.onInfoWindowClick(
                marker.tag as? String,
                marker.position.latLngToCoordinates(),
                getZoomDirection()
            )
        }
    }

    /**
     * The animated value comes from ValueAnimator.ofInt, so parsing its string form gives that Int
     * back. The map is padded with it first, and topPadding is then updated so a following
     * animation starts from here.
     */
    private fun onPaddingAnimationUpdate(animator: ValueAnimator) {
        googleMap?.setPadding(leftPadding, animator.animatedValue.toString().toInt(), rightPadding, bottomPadding)
        topPadding = animator.animatedValue.toString().toInt()
    }

    /**
     * Repositions the watermark and compass views found by tag inside the mapViewId container. A
     * failed style load or view lookup is only printed, and the rest of the setup still runs.
     */
    private fun setupMap(watermarkGravity: WatermarkGravity, googleMap: GoogleMap) {
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_map))
            // A found watermark without RelativeLayout params is left where it is. The params are
            // reassigned afterwards so the new rules and margins take effect.
            val watermark = context.findViewById<ViewGroup>(mapViewId)
                ?.findViewWithTag<View>("GoogleWatermark")
            (watermark?.layoutParams as? RelativeLayout.LayoutParams)?.also { it: RelativeLayout.LayoutParams ->
                when (watermarkGravity) {
                    WatermarkGravity.TOP_START -> {
                        alignWatermarkTopStart(it)
                        it.leftMargin = DimenUtils.getDimenPixels(R.dimen.watermark_map_margin)
                    }
                    WatermarkGravity.TOP_END -> {
                        alignWatermarkTopEnd(it)
                        it.rightMargin = DimenUtils.getDimenPixels(R.dimen.watermark_map_margin)
                    }
                    WatermarkGravity.BOTTOM_START -> {
                        alignWatermarkBottomStart(it)
                        it.leftMargin = DimenUtils.getDimenPixels(R.dimen.watermark_map_margin)
                    }
                    WatermarkGravity.BOTTOM_END -> {
                        alignWatermarkBottomEnd(it)
                        it.rightMargin = DimenUtils.getDimenPixels(R.dimen.watermark_map_margin)
                    }
                }
            }?.also {
                watermark?.layoutParams = it
            }
            // The compass follows the same corner as the watermark but uses its own margins: a
            // vertical margin on the chosen top or bottom edge, and a horizontal margin on the
            // chosen side.
            val mapViewWrapper = context.findViewById<View?>(mapViewId)
            val compass = mapViewWrapper?.findViewWithTag<View>("GoogleMapCompass")
            (compass?.layoutParams as? RelativeLayout.LayoutParams)?.also { it: RelativeLayout.LayoutParams ->
                when (watermarkGravity) {
                    WatermarkGravity.TOP_START -> {
                        alignWatermarkTopStart(it)
                        it.topMargin = DimenUtils.getDimenPixels(R.dimen.compass_map_vertical_margin)
                        it.leftMargin = DimenUtils.getDimenPixels(R.dimen.compass_map_horizontal_margin)
                    }
                    WatermarkGravity.TOP_END -> {
                        alignWatermarkTopEnd(it)
                        it.topMargin = DimenUtils.getDimenPixels(R.dimen.compass_map_vertical_margin)
                        it.rightMargin = DimenUtils.getDimenPixels(R.dimen.compass_map_horizontal_margin)
                    }
                    WatermarkGravity.BOTTOM_START -> {
                        alignWatermarkBottomStart(it)
                        it.bottomMargin = DimenUtils.getDimenPixels(R.dimen.compass_map_vertical_margin)
                        it.leftMargin = DimenUtils.getDimenPixels(R.dimen.compass_map_horizontal_margin)
                    }
                    WatermarkGravity.BOTTOM_END -> {
                        alignWatermarkBottomEnd(it)
                        it.bottomMargin = DimenUtils.getDimenPixels(R.dimen.compass_map_vertical_margin)
                        it.rightMargin = DimenUtils.getDimenPixels(R.dimen.compass_map_horizontal_margin)
                    }
                }
            }?.also {
                compass?.layoutParams = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The maximum zoom of 19 caps both user zooming and the keepZoom path in moveTo.
        googleMap.isIndoorEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setMaxZoomPreference(19f)
        googleMap.setOnCameraIdleListener {
            onCameraIdle(googleMap)
        }
        // The map must be stored before the queue is flushed. Otherwise whenReady would add tasks
        // back into the list being iterated instead of running them.
        this.googleMap = googleMap
        // Applies the padding collected so far, using the interface's default arguments. This also
        // clears paddingAnimating through applyPendingCamera unless a top value starts an
        // animation.
        updatePadding()
        pendingTasks.forEach {
            whenReady(it)
        }
        pendingTasks.clear()
    }

    /**
     * The old marker under the same id is removed from the map before the new one is stored, so
     * repeated calls replace the marker and never stack copies.
     */
    private fun putMarker(it: MarkerOptions, markerId: String) {
        markers[markerId]?.remove()
        val marker = googleMap?.run {
            addMarker(it)?.apply {
                tag = markerId
            }
        }
        markers[markerId] = marker
    }

    private fun clearOverviewPolyline() {
        overviewPolyline?.remove()
        overviewPolyline = null
    }

    private fun clearPathPolyline() {
        pathPolyline?.remove()
        pathPolyline = null
    }

    /**
     * Returns the green colour when the flag is true and the orange-red colour otherwise.
     * drawRadius uses the result for both the stroke and the translucent fill.
     */
    private fun getCircleColor(it: Boolean) = ColorResolver.resolveColor(if (it) BORING_GREEN_COLOR else ORANGEY_RED_COLOR)

    /**
     * Clears the animation flag before replaying the held moves; otherwise moveTo would park them
     * again. The target is replayed with keepZoom and the interface's default threshold.
     */
    private fun applyPendingCamera() {
        paddingAnimating = false
        pendingTarget?.let {
            moveTo(it, true, true)
            pendingTarget = null
        }

        pendingBounds?.let {
            moveTo(it, true)
            pendingBounds = null
        }
    }

    override fun getCurrentIcon() = MapIcon(R.drawable.dot_dropoff)

    /**
     * Starts at ZoomDirection.initial() and is rewritten on every camera idle.
     */
    val state = MutableStateFlow(MapController.ZoomDirection.initial())

    override fun getDefaultIcon() = MapIcon(R.drawable.pickup_dot)

    /**
     * True only after fitRoute has created the path polyline and it is still visible. drawRoute
     * and clearMarkers remove that polyline, which makes this false again.
     */
    override fun isMapLoaded() = pathPolyline?.isVisible.orFalse()

    private fun loadInactiveBigIcon() =
        BitmapLoader.loadBitmap(R.drawable.inactive_marker_big, bitmapOptions)

    private fun loadInactiveSmallIcon() =
        BitmapLoader.loadBitmap(R.drawable.inactive_marker_small, bitmapOptions)

    private fun loadPickupBigIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_big, bitmapOptions)

    private fun loadElectricBigIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_electric_big, bitmapOptions)

    private fun loadElectricSelectedBigIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_electric_selected_big, bitmapOptions)

    private fun loadElectricSelectedSmallIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_electric_selected_small, bitmapOptions)

    private fun loadElectricSmallIcon() =
        BitmapLoader.loadBitmap(R.drawable.pickup_marker_electric_small, bitmapOptions)

    /**
     * Readiness means only that setupMap has stored the map, whatever happened to the style or
     * views.
     */
    override fun isMapReady() = googleMap.isNotNull()

    /**
     * When the map is ready the task runs immediately on the caller's thread. Otherwise it waits
     * in pendingTasks.
     */
    override fun whenReady(task: (MapController) -> Unit) {
        if (isMapReady()) task(this) else pendingTasks.add(task)
    }

    /**
     * Based on lastZoom, not the live zoom. For example, lastZoom 15 gives ZOOM_IN, lastZoom 13.9
     * gives ZOOM_OUT, and the starting value 0 gives ZOOM_OUT.
     */
    override fun getZoomDirection(): MapController.ZoomDirection =
        if (lastZoom in ZOOM_THRESHOLD..Float.MAX_VALUE) {
            MapController.ZoomDirection.ZOOM_IN
        } else {
            MapController.ZoomDirection.ZOOM_OUT
        }

    override fun getLastZoomDirection() = state.value

    override fun getCurrentZoom() = getZoomLevel()

    fun getZoomLevel(): Float? {
        return googleMap?.cameraPosition?.zoom
    }

    /**
     * A missing zoom goes through floatOrZero before the comparison with ZOOM_THRESHOLD.
     */
    private fun currentZoomDirection(): MapController.ZoomDirection  {
        return if (getZoomLevel().floatOrZero() in ZOOM_THRESHOLD..Float.MAX_VALUE) {
            MapController.ZoomDirection.ZOOM_IN
        } else {
            MapController.ZoomDirection.ZOOM_OUT
        }
    }

    /**
     * With threshold 14, a current zoom of 16 and keepZoom set, the zoom stays 16. A current zoom
     * of 12, keepZoom unset, or no map all give 14.
     */
    override fun moveTo(coordinates: Coordinates?, animate: Boolean, keepZoom: Boolean, threshold: Float, callback: (() -> Unit)?) {
        val zoom = getZoomLevel()?.takeIf { keepZoom && it > threshold } ?: threshold
        moveTo(coordinates, animate, zoom, callback)
    }

    override fun moveTo(coordinates: Coordinates?, animate: Boolean, zoom: Float, callback: (() -> Unit)?) {
        // The callback is queued before the branch, so it waits for the next camera idle even when
        // the move is deferred or skipped.
        callback?.also { pendingCallbacks.add(it) }
        when {
            // Only animated moves wait for the padding animation to finish. Instant moves below go
            // straight through with the padding as it is mid-animation.
            coordinates != null && paddingAnimating && animate -> {
                pendingTarget = coordinates
                pendingBounds = null
            }
            coordinates != null && animate -> {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates.toLatLng(), zoom), MOVE_ANIM_DURATION, null)
            }
            coordinates != null -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates.toLatLng(), zoom))
            }
            // With no coordinates, a user-moved camera is reported at its current position right
            // away. Otherwise nothing moves.
            cameraMovedByUser -> {
                listener.onMapMoved(
                    googleMap?.cameraPosition?.target?.latLngToCoordinates(),
                    googleMap?.projection?.visibleRegion?.latLngBounds?.toCoordinatesBounds()
                )
            }
        }
    }

    /**
     * A null bounds only queues the callback.
     */
    override fun moveTo(bounds: CoordinatesBounds?, animate: Boolean, padding: Int, callback: (() -> Unit)?) {
        callback?.also { pendingCallbacks.add(it) }
        if (bounds != null) {
            // The bounds replace any parked target, so the latest animated request wins when
            // applyPendingCamera runs.
            if (paddingAnimating && animate) {
                pendingBounds = bounds
                pendingTarget = null
            } else {
                // newLatLngBounds can throw, for instance before the map view has been laid out.
                // The fallback then uses DEFAULT_PADDING, and a second failure leaves the camera
                // unchanged.
                try {
                    if (animate) {
                        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), padding), MOVE_ANIM_DURATION, null)
                    } else {
                        googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), padding))
                    }
                } catch (e: Exception) {
                    // Retry with a fixed padding
                    try {
                        if (animate) {
                            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), DEFAULT_PADDING), MOVE_ANIM_DURATION, null)
                        } else {
                            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), DEFAULT_PADDING))
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Returns true on the first reading, when lastZoom is 0, or when the zoom crossed 14 in either
     * direction since the last reading; it then stores the zoom. For example, lastZoom 15 and zoom
     * 13 give true, and a later 13.5 gives false. With no map, lastZoom is left as it is.
     */
    override fun isLocationEnabled(): Boolean {
        return getZoomLevel()?.let {  zoom ->
            (lastZoom == 0f || (zoom < ZOOM_THRESHOLD && lastZoom >= ZOOM_THRESHOLD) || zoom >= ZOOM_THRESHOLD && lastZoom < ZOOM_THRESHOLD).also {
                lastZoom = zoom
            }
        }.orFalse()
    }

    /**
     * The beam marker is created on the first non-null location and moved after that. It is
     * anchored at its bottom centre and drawn flat, so it rotates with the map.
     */
    override fun updateBeam(location: Coordinates?, degrees: Float?) {
        if (location != null) {
            if (beamMarker == null) {
                beamMarker = googleMap?.addMarker(
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.beam_img))
                        .position(location.toLatLng())
                        .anchor(0.5f, 1.0f)
                        .flat(true)
                )
            } else {
                beamMarker?.position = location.toLatLng()
            }
        }

        if (degrees != null) {
            // A rotation given before any location was provided has no marker to apply to and is
            // lost.
            beamMarker?.rotation = degrees
        }
    }

    /**
     * A null argument keeps the stored side padding. Left, right and bottom are applied at once
     * only through the animation frames or the else branch below.
     */
    override fun updatePadding(left: Int?, top: Int?, right: Int?, bottom: Int?) {
        paddingAnimating = true

        left?.also { leftPadding = it }
        right?.also { rightPadding = it }
        bottom?.also { bottomPadding = it }

        // top is taken without the toolbar or status bar. For example, top 200 with a 24 px status
        // bar animates to 224 over 100 ms.
        if (top != null) {
            val additionalTopPadding = if (withToolbar) {
                DimenUtils.getDimenPixels(R.dimen.toolbar_height)
            } else {
                statusBarHeight
            }
            // If no top change is given this branch is skipped, and the map is padded with the
            // stored values and the held moves run immediately.
            ValueAnimator.ofInt(topPadding, top + additionalTopPadding)?.also {
                it.duration = 100
                it.addUpdateListener { animator -> onPaddingAnimationUpdate(animator) }
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    // Held camera moves run only here, once the final padding is in place. The map
                    // reports onAnimationEnd after a cancel as well, so a cancelled animation
                    // still releases them.
                    override fun onAnimationEnd(animation: Animator) {
                        applyPendingCamera()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                it.start()
            }
        } else {
            googleMap?.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            applyPendingCamera()
        }
    }

    /**
     * Replaces the path polyline with the decoded overview route, reusing the existing overview
     * polyline by swapping its points. It then animates to the bounds with the interface's default
     * padding.
     */
    override fun drawRoute(polyString: String, bounds: CoordinatesBounds) {
        clearPathPolyline()
        if (overviewPolyline.isNull()) {
            overviewPolyline = googleMap?.addPolyline(
                PolylineOptions()
                    .addAll(PolylineDecoder.decode(polyString))
                    .color(ColorResolver.resolveColor(DEEP_SKY_BLUE_COLOR))
                    .width(15f)
            )
        } else {
            overviewPolyline?.points = PolylineDecoder.decode(polyString)
        }

        moveTo(bounds, true)
    }

    override fun clearRoute() {
        googleMap?.apply {
            // Swaps map type 1 and 2. Any other type becomes 1.
            mapType = if (mapType == 1) 2 else 1
        }
    }

    /**
     * If permission is missing, the method returns before reaching the button line. Passing false
     * hides the my-location button but leaves the layer as it was.
     */
    override fun enableCurrentLocation(enabled: Boolean) {
        if (enabled) {
            val permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) return
            googleMap?.isMyLocationEnabled = true
        }

        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    /**
     * Tilt is enabled only when both flags are true, since setAllGesturesEnabled(true) would
     * otherwise turn tilt on as well.
     */
    override fun enableGestures(enabled: Boolean, enableTiltGestures: Boolean) {
        googleMap?.uiSettings?.apply {
            setAllGesturesEnabled(enabled)
            isTiltGesturesEnabled = enabled && enableTiltGestures
        }
    }

    /**
     * Draws a straight two-point line from end to start after removing the overview route. The
     * camera moves to the bounds only when the line is first created; later calls only move the
     * points.
     */
    override fun fitRoute(start: Coordinates, end: Coordinates, bounds: CoordinatesBounds) {
        clearOverviewPolyline()
        val coordinates = listOf(end, start)
        if (pathPolyline.isNull()) {
            moveTo(bounds, true)
            pathPolyline = googleMap?.addPolyline(
                PolylineOptions()
                    .addAll(coordinates.map(Coordinates::toLatLng))
                    .color(ColorResolver.resolveColor(CHARCOAL_COLOR))
                    .width(10f)
            )
        } else {
            pathPolyline?.points = coordinates.map(Coordinates::toLatLng)
        }
    }

    /**
     * A null icon passes a null descriptor. If no fullUpdate is given, an empty lambda goes to
     * applyOrInitialize.
     */
    override fun updateMarkerIcon(markerId: String, icon: MapIcon?, zIndex: Float, fullUpdate: (() -> Unit)?) {
        markers[markerId]?.isVisible = true
        markers[markerId]?.zIndex = zIndex
        markers[markerId].applyOrInitialize(icon?.toBitmapDescriptor(), fullUpdate ?: {})
    }

    /**
     * Sets the title and snippet used by the info window adapters, and replaces any marker already
     * stored under id.
     */
    override fun addMarker(id: String, coordinates: Coordinates, icon: MapIcon?, title: String?, snippet: String?, zIndex: Float) {
        MarkerOptions()
            .title(title)
            .snippet(snippet)
            .icon(icon?.toBitmapDescriptor())
            .position(coordinates.toLatLng())
            .zIndex(zIndex)
            .apply { putMarker(this, id) }
    }

    /**
     * The id is removed from the map even when its value is null, so a later update sees no entry.
     */
    override fun removeMarker(markerId: String) {
        markers[markerId]?.remove()
        markers.remove(markerId)
    }

    override fun showInfoWindow(markerId: String, show: Boolean) {
        markers[markerId]?.apply {
            isVisible = show
        }
    }

    override fun hideInfoWindow(markerId: String, onlyWhenShown: Boolean) {
        // With onlyWhenShown true, the window is hidden only if it is currently shown. With false,
        // it is always hidden.
        markers[markerId]?.takeIf { onlyWhenShown.not() || it.isInfoWindowShown }?.hideInfoWindow()
    }

    /**
     * Places the single pin_location marker. Calling this again moves it by replacing it, and
     * showInfoWindowForLocationMarker and setBeamAlpha act on the same id.
     */
    override fun showVehicleAt(coordinates: Coordinates, vehicleType: VehicleType) {
        MarkerOptions()
            .apply {
                position(coordinates.toLatLng())
                icon(BitmapDescriptorFactory.fromResource(vehicleType.pinLocation))
                title(getStringOrEmpty(R.string.specify_location_marker))
            }.also {
                putMarker(it, markerId = "pin_location")
            }
    }

    override fun showInfoWindowForLocationMarker(show: Boolean) {
        markers["pin_location"]?.apply {
            if (show) showInfoWindow() else hideInfoWindow()
        }
    }

    /**
     * Places the last_lock marker, whose taps handleMarkerClick leaves to the default behaviour.
     * hideLock removes it by the same id.
     */
    override fun moveToLocation(coordinates: Coordinates) {
        MarkerOptions()
            .apply {
                position(coordinates.toLatLng())
                icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_lock))
                title(getStringOrEmpty( R.string.last_lock))
            }.also {
                putMarker(it, markerId = "last_lock")
            }
    }

    fun hideLock() {
        removeMarker("last_lock")
    }

    override fun drawDropoffMarker(closing: Boolean) = MapIcon(
        if (closing) R.drawable.pin_dropoff_timed else R.drawable.pin_dropoff
    )

    override fun hideDropoffMarker() {
        // Installs the gesture-only handler that calls listener.onMapIdle. hideAllMarkers removes
        // it by passing null.
        googleMap?.setOnCameraMoveStartedListener { reason: Int ->
            onCameraMoveStarted(reason)
        }
    }

    override fun setOnLocationClick(onClick: () -> Unit) {
        // Each call replaces the previous map click listener.
        googleMap?.setOnMapClickListener { invokeOnClick(onClick, it) }
    }

    override fun createIconFromRes(drawableRes: Int) = MapIcon(drawableRes.toBitmap())

    override fun setBeamAlpha(alpha: Float) {
        markers["pin_location"]?.alpha = alpha
    }

    override fun getMapCenter() = googleMap?.cameraPosition?.target?.latLngToCoordinates()

    /**
     * Only one circle exists at a time: showCurrentLocation removes the previous one first. The
     * fill is the stroke colour passed through withAlpha with 70.
     */
    override fun drawRadius(coordinates: Coordinates, radius: Double, inDropoffZone: Boolean) {
        showCurrentLocation()

        val circleOptions = CircleOptions()
            .center(coordinates.toLatLng())
            .radius(radius)
            .strokeWidth(2f)
            .strokeColor(getCircleColor(inDropoffZone))
            .fillColor(ColorWithAlpha.withAlpha(getCircleColor(inDropoffZone), 70))
        circle = googleMap?.addCircle(circleOptions)
    }

    override fun showCurrentLocation() {
        circle?.remove()
        circle = null
    }

    /**
     * getInfoWindow returning null keeps the map's default window frame, and getInfoContents fills
     * it with a label showing only the title. hideRoute installs the other adapter, and the last
     * call wins.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun hideCurrentLocation() {
        googleMap?.apply {
            setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker): View? {
                    return null
                }

                override fun getInfoContents(marker: Marker): View {
                    return TooltipSimpleBinding.inflate(
                        context.layoutInflater
                    ).apply {
                        tipLabel.text = marker.title
                    }.root
                }
            })
        }
    }

    override fun addVehicleMarker(identifier: String, coordinates: Coordinates, name: String?, vehicleType: VehicleType) {
        MarkerOptions()
            .position(coordinates.toLatLng())
            .icon(BitmapDescriptorFactory.fromResource(vehicleType.pin))
            .title(name)
            .apply {
                putMarker(this, identifier)
            }
    }

    override fun removeVehicle(markerId: String) {
        markers[markerId]?.showInfoWindow()
    }

    override fun addVehicle(identifier: String, coordinates: Coordinates, name: String?, vehicleType: VehicleType) {
        MarkerOptions()
            .position(coordinates.toLatLng())
            .icon(BitmapDescriptorFactory.fromResource(vehicleType.pinSelected))
            .title(name)
            .apply {
                putMarker(this, identifier)
            }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun clearInfoWindows() {
        googleMap?.apply {
            // Routes marker taps through handleMarkerClick until another click listener replaces
            // it.
            setOnMarkerClickListener { handleMarkerClick(it) }
        }
    }

    /**
     * Removes both polylines, the circle and every stored marker, then empties the id map. The
     * beam marker is kept separately and is not touched here.
     */
    override fun clear() {
        clearMarkers()
        showCurrentLocation()
        markers.forEach {
            it.value?.remove()
        }
        markers.clear()
    }

    override fun clearMarkers() {
        clearOverviewPolyline()
        clearPathPolyline()
    }

    /**
     * After this, camera idle events are reported to the listener and lastZoom stops tracking
     * them, until resetCameraMovedByUser is called.
     */
    override fun hideBeam() {
        cameraMovedByUser = true
    }

    fun resetCameraMovedByUser() {
        cameraMovedByUser = false
    }

    override fun hideAllMarkers() {
        googleMap?.setOnCameraMoveStartedListener(null)
    }

    override fun getBounds() = googleMap?.projection?.visibleRegion?.latLngBounds?.toCoordinatesBounds()

    @SuppressLint("PotentialBehaviorOverride")
    override fun hideRoute() {
        googleMap?.apply {
            setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker): View? {
                    return null
                }

                override fun getInfoContents(marker: Marker): View {
                    return TooltipMapDefaultBinding.inflate(
                        context.layoutInflater
                    ).apply {
                        titleLabel.text = marker.title
                        // The snippet row is shown only when the marker has a snippet, and its
                        // text is set in the same step.
                        snippetLabel.visibility = if (marker.snippet?.also {
                                snippetLabel.text = it
                            }.isNotNull()) View.VISIBLE else View.GONE
                    }.root
                }
            })
        }
    }

    /**
     * The icon is chosen in a fixed order: minimized first, then selected with selected vehicles,
     * then selected, then only selected vehicles, then the plain hub icon. For example, a
     * minimized, selected hub still gets the default dot.
     */
    override fun addHubMarker(hub: HubMarker) {
        hub.run {
            val icon = when {
                isMinimized -> {
                    getDefaultIcon()
                }
                isSelected && hasSelectedVehicles -> {
                    createSpotIcon(vehiclesCount, sticker)
                }
                isSelected -> {
                    createStickerIcon(vehiclesCount, sticker)
                }
                hasSelectedVehicles -> {
                    createPickupIcon(vehiclesCount, sticker)
                }
                else -> {
                    createHubIcon(vehiclesCount, sticker)
                }
            }

            // The fullUpdate lambda adds the hub marker with its position, icon and name when
            // applyOrInitialize uses it.
            updateMarkerIcon(
                markerId = identifier,
                icon = icon,
                fullUpdate = {
                    addMarker(identifier, position, icon, name, null)
                }
            )
        }
    }

    /**
     * Trailer and plain hubs share the same big pickup bitmap here. Only the spot and hub icons
     * give trailers their own artwork.
     */
    override fun createStickerIcon(count: Int, sticker: HubSpot.Sticker): MapIcon {
        val iconBitmap = when (sticker) {
            HubSpot.Sticker.ELECTRIC -> loadElectricBigIcon()
            HubSpot.Sticker.WITH_TRAILER, HubSpot.Sticker.NONE -> loadPickupBigIcon()
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            textSize = DimenUtils.getDimenSize(R.dimen.header_2)
        }
        val canvas = Canvas(iconBitmap)
        // The text is centred horizontally by Align.CENTER at width / 2, and its baseline sits at
        // height / 1.55. On a 62 px tall bitmap, that puts the baseline at 40 px. Every
        // create*Icon method uses the same placement.
        canvas.drawText(count.toString(), canvas.width / 2f, canvas.height / 1.55f, paint)
        return MapIcon(iconBitmap)
    }

    override fun createPickupIcon(count: Int, sticker: HubSpot.Sticker): MapIcon {
        val iconBitmap = when (sticker) {
            HubSpot.Sticker.ELECTRIC -> loadElectricSelectedSmallIcon()
            HubSpot.Sticker.WITH_TRAILER, HubSpot.Sticker.NONE -> loadSelectedSmallPickupIcon()
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = DimenUtils.getDimenSize(R.dimen.body)
        }
        val canvas = Canvas(iconBitmap)
        canvas.drawText(count.toString(), canvas.width / 2f, canvas.height / 1.55f, paint)
        return MapIcon(iconBitmap)
    }

    override fun createSpotIcon(count: Int, sticker: HubSpot.Sticker): MapIcon {
        val iconBitmap = when (sticker) {
            HubSpot.Sticker.ELECTRIC -> loadElectricSelectedBigIcon()
            HubSpot.Sticker.WITH_TRAILER -> loadSelectedTrailerBigIcon()
            HubSpot.Sticker.NONE -> loadSelectedBigPickupIcon()
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            textSize = DimenUtils.getDimenSize(R.dimen.header_2)
        }
        val canvas = Canvas(iconBitmap)
        canvas.drawText(count.toString(), canvas.width / 2f, canvas.height / 1.55f, paint)
        return MapIcon(iconBitmap)
    }

    override fun createClusterIcon(count: Int): MapIcon {
        val iconBitmap = loadInactiveBigIcon()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            textSize = DimenUtils.getDimenSize(R.dimen.header_2)
        }
        val canvas = Canvas(iconBitmap)
        canvas.drawText(count.toString(), canvas.width / 2f, canvas.height / 1.55f, paint)
        return MapIcon(iconBitmap)
    }

    override fun createHubIcon(count: Int, sticker: HubSpot.Sticker): MapIcon {
        val iconBitmap = when (sticker) {
            HubSpot.Sticker.ELECTRIC -> loadElectricSmallIcon()
            HubSpot.Sticker.WITH_TRAILER -> loadTrailerSmallIcon()
            HubSpot.Sticker.NONE -> loadSmallPickupIcon()
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = DimenUtils.getDimenSize(R.dimen.body)
        }
        val canvas = Canvas(iconBitmap)
        canvas.drawText(count.toString(), canvas.width / 2f, canvas.height / 1.55f, paint)
        return MapIcon(iconBitmap)
    }

    /**
     * Uses the small inactive bitmap and the body text size. Only the big variants use the bold
     * header_2 style.
     */
    override fun createCountIcon(count: Int): MapIcon {
        val iconBitmap = loadInactiveSmallIcon()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = DimenUtils.getDimenSize(R.dimen.body)
        }
        val canvas = Canvas(iconBitmap)
        canvas.drawText(count.toString(), canvas.width / 2f, canvas.height / 1.55f, paint)
        return MapIcon(iconBitmap)
    }

    /**
     * Returns null when the map is not ready. The point is in the map view's own pixel
     * coordinates.
     */
    override fun screenToCoordinates(point: Point): Coordinates? {
        return googleMap?.projection?.fromScreenLocation(point)?.latLngToCoordinates()
    }

    override fun hideProgress() = showProgress(false)

    override fun hideDropzone() = showCurrentLocation()

    override fun setMapStyle(style: Int) {
        // A style of 0 clears any custom style, including the one setupMap loaded. Any other value
        // is loaded as a raw style resource.
        googleMap?.setMapStyle(if (style == 0) null else MapStyleOptions.loadRawResourceStyle(context, style))
    }

    override fun showProgress(visible: Boolean) {
        // With the default progressViewId of -1, findViewById returns null and the call does
        // nothing.
        context.findViewById<View?>(progressViewId)?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val CHARCOAL_COLOR = R.color.charcoal_grey
        private val DEEP_SKY_BLUE_COLOR = R.color.deep_sky_blue
        private val ORANGEY_RED_COLOR = R.color.orangey_red
        private val BORING_GREEN_COLOR = R.color.boring_green

        /**
         * The zoom threshold of 14 separates ZOOM_IN from ZOOM_OUT and marks the crossings
         * isLocationEnabled detects.
         */
        private const val ZOOM_THRESHOLD = 14f
        private const val MOVE_ANIM_DURATION = 500
        /**
         * DEFAULT_PADDING is the fallback in pixels used when a bounds move with the caller's
         * padding throws.
         */
        private const val DEFAULT_PADDING = 175
    }

}
