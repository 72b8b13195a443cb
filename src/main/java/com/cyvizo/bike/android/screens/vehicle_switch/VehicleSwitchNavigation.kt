/*
 * Opens the vehicle-switch activity through a Navigator and declares the abstract presenter and
 * view contracts for that screen. show() puts the rental id, an optional reason and an optional
 * comment into the intent, starts the activity with an optional result callback, and can then
 * finish the current transaction and set slide animations. The presenter base is a screen fragment
 * bound to VehicleSwitchViewBase and also implements RentalEndPresenter.SyveFenView. The view base
 * is a deep-link activity that uses FabMenuBinding2 and ErrorHandlingView.
 */
package com.cyvizo.bike.android.screens.vehicle_switch

import vehicle.ui.VehicleAdapter
import bike.donkey.core.android.model.Reason
import bike.donkey.core.android.model.ScheduleInfo
import bike.donkey.core.android.model.VehicleType
import app.ui.binding.FabMenuBinding2
import core.ErrorHandlingView
import app.core2.Navigator
import bike.donkey.core.extensions.isTrue
import app.extras.Extras
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import app.rental3.RentalEndPresenter
import app.map.MapController

/**
 * Entry point for the Vehicle Switch screen.
 */
object VehicleSwitchNavigation {

    private const val SCREEN_NAME = "vehicle_switch"

    /**
     * The tabs are in declaration order, so their ordinals are HUBS = 0, RETURN = 1 and VEHICLES =
     * 2.
     */
    enum class SwitchTab {
        HUBS,
        RETURN,
        VEHICLES
    }

    /**
     * The reason and comment default to null, and withExtra is still called for them, so the
     * intent gets the "REASON" and "COMMENT" keys whether or not values are given.
     */
    fun Navigator.show(
        rentalId: Int,
        reason: Reason? = null,
        comment: String? = null,
        onResult: ((Int, Extras?) -> Unit)? = null,
        finishCurrent: Boolean = false,
        withAnimations: Boolean = false
    ) {
        // The result callback is attached when the activity starts, so onResult receives an Int
        // code and optional Extras from VehicleSwitchView.
        val started = intentTo(VehicleSwitchView::class)
            .withExtra("RENTAL_ID" to rentalId)
            .withExtra("REASON" to reason)
            .withExtra("COMMENT" to comment)
            .startActivityWithCallbacks(onResult)

        // Both flags default to false. A plain call therefore only starts the screen, and
        // finishing and animating happen only when each flag is passed as true.
        if (finishCurrent.isTrue()) started.finishTransaction()
        // Enter and exit transition animations
        if (withAnimations.isTrue()) started.overrideTransition(com.cyvizo.bike.android.R.anim.slide_in_right, com.cyvizo.bike.android.R.anim.slide_out_left)
    }


    // =========================================================================
    // MVP Pattern: Presenter Base Class
    // =========================================================================

    /**
     * Base class for the Vehicle Switch Presenter.
     */
    abstract class VehicleSwitchPresenter :
        BaseScreenFragment<VehicleSwitchViewBase>(),
        RentalEndPresenter.SyveFenView {

        /**
         * Implementations also receive rental-end callbacks, because the presenter is an
         * SyveFenView as well as a screen fragment.
         */
        abstract fun loadNextPage()

        abstract fun refresh()

        /**
         * Returns whether a switch is allowed at the moment. Implementations decide this, because
         * the base only declares it.
         */
        abstract fun canSwitchVehicle(): Boolean

        abstract fun onSwitchConfirmed()

        abstract fun onBackPressed()

        abstract fun onRetry()

        /**
         * Takes a plain Int index, so its range is defined by the implementation.
         */
        abstract fun setSelectedIndex(value: Int)

        abstract fun rotateIcon(degrees: Int)

        /**
         * The selected tab is passed as a MapController, not as a SwitchTab value.
         */
        abstract fun selectTab(selection: MapController)

        /**
         * The id is nullable, so implementations must give an answer for a null id.
         */
        abstract fun isVehicleSelected(id: String?): Boolean
    }

    // =========================================================================
    // MVP Pattern: View Base Class
    // =========================================================================

    /**
     * Base class for the Vehicle Switch Activity.
     */
    abstract class VehicleSwitchViewBase :
        BaseDeepLinkActivity<
            VehicleSwitchViewBase,
            VehicleSwitchPresenter,
            FabMenuBinding2>(),
        ErrorHandlingView {

        /**
         * The return type is nullable, so callers must handle a null dialog. The proceed and
         * dismiss lambdas are what the dialog's two outcomes call.
         */
        abstract fun showConfirmDialog(
            type: VehicleType,
            proceedAction: () -> Unit,
            dismissAction: () -> Unit
        ): androidx.appcompat.app.AlertDialog?

        abstract fun setVehicleVisible(show: Boolean, vehicleType: VehicleType)

        /**
         * Takes a visibility flag together with the adapter, so one call can both hide or show the
         * list for a vehicle type and bind its data.
         */
        abstract fun setVehicleAdapter(show: Boolean, vehicleType: VehicleType, adapter: VehicleAdapter)

        /**
         * The battery level, range and low flag are nullable, so implementations must render
         * details when no battery data is known.
         */
        abstract fun showVehicleDetails(
            vehicleName: String,
            rentalIcon: Int,
            hubName: String,
            isOnline: Boolean,
            batteryLevel: Double?,
            batteryRange: Long?,
            isBatteryLow: Boolean?
        )

        abstract fun showVehicleIcon(vehicleType: VehicleType)

        abstract fun showVehicleType(vehicleType: VehicleType)

        abstract fun setOffline(offline: Boolean)

        abstract fun hideProgress()

        abstract fun showEmpty()

        abstract fun showMessage(message: String, offline: Boolean)

        abstract fun showError()

        abstract fun showSpinner()

        abstract fun hideSpinner()

        abstract fun hideError()

        abstract fun showNameAndDistance(name: String, distance: String?)

        abstract fun showDistance(distance: String?)

        /**
         * Unlike showDistance, the distance here is non-null, and only the schedule info may be
         * missing.
         */
        abstract fun showSchedule(distance: String, scheduleInfo: ScheduleInfo?)

        /**
         * The name and count are nullable and go with a show flag, so hiding the count can pass
         * nulls.
         */
        abstract fun setCount(show: Boolean, name: String?, count: Int?)

        abstract fun showVehicleBadge(show: Boolean, vehicleType: VehicleType)
    }
}
