/*
 * Declares the contract between the rental screen's presenter and view. RentalPresenter is an
 * abstract presenter that also receives map events, rental card callbacks and
 * RentalEndPresenter.SyveFenView calls, and it exposes streams for the add-vehicle button,
 * locations and the indicator. RentalView is the abstract view side: it binds cards and shows the
 * dialogs and sheets the presenter asks for. RentalMode and ModeTracker record the screen's mode
 * so that a temporary check mode can later go back to the mode that came before it.
 */
package app.rental2

import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext
import app.core2.BaseViewState
import app.map.MapController
import app.rental.notify.BikeAction
import app.rental3.RentalEndPresenter
import app.ui.binding.DetailsPanelBinding
import bike.donkey.core.android.model.Reason
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.model.RentalProcess
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.map.MapScreen
import app.flow.Flow2
import mvp.BasePresenter
import mvp.BaseView

object RentalContract {
    private val rentalKey = "rental"
    /**
     * Built once when the object is initialised and shared by every caller.
     */
    val lowBatteryReason = Reason(R.string.rental_return_battery, -1, "low_battery")

    /**
     * Returns a new RentalFragment on every call, typed as the abstract RentalView.
     */
    fun createView(): RentalView {
        return RentalFragment()
    }

    abstract class RentalPresenter :
        BasePresenter<RentalView, RentalViewState, RentalMapView>(),
        MapScreen.MapEvents,
        RentalCard.RentalCardListener,
        RentalEndPresenter.SyveFenView {
        abstract fun onRetryLoad()
        abstract fun onMapAttached(map: MapController)
        abstract fun onCancelRentalReason(rentalId: Int, reason: Reason)
        abstract fun cancelRentalWithReason(rentalId: Int, reason: Reason, comment: String)
        abstract fun observeRentalActions(): Flow2<AddVehicleButtonState>
        abstract fun observeLocations(): Flow2<Long?>
        abstract fun observeViewState(): Flow2<RentalIndicatorState>
        abstract fun onShowMap()
        abstract fun onRentalReasonSelected(rentalId: Int, reason: Reason, process: RentalProcess, selected: Vehicle?)
        abstract fun syveFenWithVehicle(rentalId: Int, selected: Vehicle?, reason: Reason, comment: String?)
    }

    /**
     * Because this is a data class that holds a lambda, two states with the same texts but
     * different callbacks are not equal.
     */
    data class RentalIndicatorState(
        val total: String,
        val duration: String?,
        val mapPaddingUpdate: (Int) -> Unit
    )
}
/**
 * The defaults describe a hidden button for the bike vehicle type.
 */
data class AddVehicleButtonState(
    val isVisible: Boolean = false,
    val vehicleType: VehicleType = VehicleType.BIKE
)

abstract class RentalView : BaseView<RentalView,RentalViewState,RentalMapView,RentalPresenter,DetailsPanelBinding>() {
    abstract fun bindCard(card: RentalCard, index: Int, below: RentalCard?) : RentalCard
    abstract fun updateCard(card: RentalCard?)
    abstract fun dismissBottomSheet()
    abstract fun setMapPaddingListener(mapPaddingUpdate: (Int) -> Unit)
    abstract fun closeBottomSheet()
    abstract fun showCancelReasonDialog(rentalId: Int, reason: Reason)
    abstract fun showCancelConfirmDialog(rentalId: Int, reason: Reason, withReservation: Boolean)
    abstract fun showRetryDialog()
    abstract fun showCancelRentalSheet(rentalId: Int)
    abstract fun showMessageDialog(messageRes: Int, dismissAction: () -> Unit)
    abstract fun showInfoDialog(message: String?, title: String? = null)
    abstract fun createVehicleSwitchDialog(vehicle: Vehicle, continueAction: () -> Unit, switchAction: () -> Unit, endButton: String, endAction: () -> Unit): AlertDialog
    abstract fun showNoVehicleDialog()
    abstract fun showVehicleCancelDialog(rentalId: Int, selected: Vehicle?, reason: Reason)
    abstract fun showVehicleSelectSheet(rentalId: Int, vehicleType: VehicleType, selected: Vehicle?)
    abstract fun getPendingSwitch(): Boolean?
    abstract fun animateIndicatorOut()

}


interface RentalMapView : MapScreen.BannerHost


interface RentalViewState : BaseViewState, ActivityContext, MapScreen.MapProvider {
    fun getBikeAction(): Pair<Int, BikeAction>
}

/**
 * Only LOCK_CHECK and LOCATION_CHECK are temporary, and ModeTracker never stores a temporary mode
 * as previousMode.
 */
enum class RentalMode(val isTemporary: Boolean = false) {
    PICKUP,
    PICKUP_UNLOCKED,
    ONGOING,
    RETURN,
    LOCK_CHECK(true),
    LOCATION_CHECK(true),
    NO_MODE;
}

/**
 * Keeps the current mode and remembers the last non-temporary one so it can be restored.
 */
class ModeTracker {
    var currentMode: RentalMode = RentalMode.NO_MODE
        private set
    var previousMode: RentalMode = RentalMode.NO_MODE
        private set

    /**
     * Set only while restoreMode runs, so restoring does not overwrite previousMode with the mode
     * being left, and repeated restores keep returning to the same mode.
     */
    private var isRestoring = false

    fun setMode(value: RentalMode) {
        // Example: ONGOING then LOCK_CHECK stores ONGOING. A further switch to LOCATION_CHECK
        // keeps ONGOING because the current mode is temporary. Setting the current mode again
        // changes nothing.
        if (!isRestoring && value != currentMode && !currentMode.isTemporary) {
            previousMode = currentMode
        }
        currentMode = value
    }

    fun restoreMode() {
        isRestoring = true
        setMode(previousMode)
        isRestoring = false
    }
}
