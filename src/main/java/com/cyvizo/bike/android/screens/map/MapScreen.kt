/*
 * Declares the contracts of the main map screen: the abstract presenter that the map host drives,
 * the abstract host it calls back, and the events passed on to whichever shown fragment listens
 * for them. The host looks up that listener on each access through mapListener, so events reach
 * the fragment that is current at that moment. mapContent opens the map activity from a Navigator.
 */
package com.cyvizo.bike.android.screens.map

import bike.donkey.core.android.model.Rental
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import bike.donkey.core.model.LocationUpdate
import core.CoreScreenHost
import app.core2.Navigator
import app.ui.binding.MainScreenBinding
import dropoffs.NearbyDropoffsRepository
import app.donkey.state.TrackedState
import app.core2.MvpView
import app.map.MapController
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import rental.RentalMap
import kotlinx.coroutines.flow.StateFlow
import app.hub.map.CService

object MapScreen
{
    interface MapEvents {
        fun onNewLocation(update: LocationUpdate.New)
        /**
         * Returns whether a marker for the id was handled; for a linked hub the presenter passes
         * forced as true and, on a false or null result, loads the hub another way.
         */
        fun mapMarkerClick(id: String?, forced: Boolean = false): Boolean

        /**
         * Both arguments may be null here, unlike Presenter.onMapMoved, so listeners must
         * cope with an unknown centre or bounds.
         */
        fun onMapMoved(point: Coordinates?, bounds: CoordinatesBounds?)
        fun onRentalsLoaded(allRentals: List<Rental>, background: Boolean)
        fun clearSelection()
    }
    interface MapProvider {
        fun refresh()
        val map: MapController
    }

    interface BannerHost {
        fun hideBanner(model: BannerUiModel? = null)
        fun showBanner(model: BannerUiModel, autoDismiss: Boolean = true)
        fun isBannerShown(): Boolean
    }

    abstract class Presenter : BaseScreenFragment<MapFragmentBase>(), RentalMap.RentalMapPresenter, NearbyDropoffsRepository.DropoffsListener {
        abstract fun onMapReady()

        abstract fun onLocationPermissionGranted()

        /**
         * Read-only here; the implementation keeps a mutable flow that starts at null.
         */
        abstract val banner: StateFlow<BannerUiModel?>

        /**
         * Null until a map is attached through setMapController or onMapAttachedTo.
         */
        abstract val mapController: MapController?

        abstract fun onLinkSelected(link: TrackedState.StartableState)

        abstract fun onLocateMeClicked()

        abstract fun onSearchClicked()

        abstract fun onMapClick(position: Coordinates): Boolean

        abstract fun onMapRotated(degrees: Int)

        abstract fun onCameraMoveStarted()

        abstract fun onCameraIdle()

        abstract fun onMapTouched()

        abstract fun onMapAttachedTo(mapController: MapController)

        abstract fun onMapLoaded()

        abstract fun onMapMoved(mapCenter: Coordinates, mapBounds: CoordinatesBounds)
    }

    abstract class MapFragmentBase : BaseDeepLinkActivity<MapFragmentBase, Presenter, MainScreenBinding>(), CoreScreenHost, NearbyDropoffsRepository.DropoffsUpdater, RentalMap.RentalMapScreen, CService.MapProvider {
        abstract fun setMapAppearance(
            enable: Boolean,
            alpha: Float,
            forPride: Boolean
        )

        abstract fun runOnMapReady(installAction: suspend () -> Unit)
        abstract fun showLoading(show: Boolean)
        abstract fun refreshMap()
        /**
         * boundsBias is null until the map has reported its first move; onResult may receive null,
         * which the presenter ignores.
         */
        abstract fun requestLocation(boundsBias: CoordinatesBounds?, onResult: (Coordinates?) -> Unit)
        abstract fun showRentals(
            list: List<Rental>,
            background: Boolean,
            startForegroundService: Boolean
        )

        abstract fun setBackgroundMode(background: Boolean)

        abstract fun dismissDialog()

        // The map listener is the presenter of the fragment currently shown, if it handles map events.
        val mapListener: MapEvents?
            get() = (currentFragment as? MvpView<*, *>)?.getPresenter() as? MapEvents
    }

    private const val screenName = "map"

    // Starts the map activity with callbacks, then finishes the transaction and sets the
    // transition to the hold and slide_out_down animations.
    fun Navigator.mapContent() {
        intentTo(MapView::class).startActivityWithCallbacks()
        Unit.finishTransaction()
        Unit.overrideTransition(com.cyvizo.bike.android.R.anim.hold, com.cyvizo.bike.android.R.anim.slide_out_down)
    }
}
