/*
 * Abstract activity, bound to a loading-overlay layout and a deep-link activity base, that lists
 * the UI operations for the SyveFen flow. These cover loading and progress, retry and empty
 * states, vehicle title and details, result and finish, animations and completion. It also covers
 * several dialogs, each of which receives its choices as callbacks. Three of these dialog methods
 * hand back the AlertDialog they create.
 */
package com.cyvizo.bike.android.screens.syvefen

import androidx.appcompat.app.AlertDialog
import app.animation.AnimationEntry
import bike.donkey.core.android.model.Account
import bike.donkey.core.android.model.VehicleType
import app.ui.binding.LoadingOverlayBinding
import core.ActivityView
import mvp.BaseDeepLinkActivity
import syvefen.SyveFenBase

abstract class SyveFenPresenter : BaseDeepLinkActivity<SyveFenPresenter, SyveFenBase, LoadingOverlayBinding>(), ActivityView {

    abstract fun showLoading()
    abstract fun hideLoading()
    abstract fun updateProgress(progress: Int)
    abstract fun showRetry()
    abstract fun showEmpty()
    abstract fun showVehicleTitle(title: String, vehicleType: VehicleType)
    abstract fun showVehicleDetails(title: String, vehicleType: VehicleType)
    abstract fun onResult(resultCode: Int)
    abstract fun finishScreen()

    /**
     * The caller supplies what tryAgain, backToMap and moreInfo do; this class only declares that
     * the dialog is returned.
     */
    abstract fun showRentalDialog(attemptedWithVehicle: Boolean, tryAgain: () -> Unit, backToMap: () -> Unit, moreInfo: () -> Unit): AlertDialog
     abstract fun showError(message: String?)
    abstract fun showLostVehicleDialog(
        lostVehicleFee: Account.LostVehicleFee,
        moreInfo: () -> Unit,
        contactSupport: () -> Unit,
        backToMap: () -> Unit
    ): AlertDialog

    abstract fun showNoVehicleDialog()
    abstract fun showRetryDialog(retry: () -> Unit)
    /**
     * Separate from the individual show methods, which leave closing dialogs to this call.
     */
    abstract fun hideDialogs()
    abstract fun showPaymentDialog(tryAgain: () -> Unit, backToMap: () -> Unit, moreInfo: () -> Unit, contactSupport: () -> Unit): AlertDialog
    abstract fun showAnimation(animation: AnimationEntry)
    abstract fun showCompleted()
}
