/*
 * Defines the contract between the vehicle problem view and its presenter, plus the entry point
 * that opens the screen. The view base lists the UI actions the presenter can trigger, and the
 * presenter base lists the user events the view forwards to it. Navigator.show starts
 * VehicleProblemView with the process, rental id, vehicle id and reason as extras. It hands the
 * caller's result callback to the started activity.
 */
package com.cyvizo.bike.android.screens.vehicle_problem

import app.core2.Navigator
import core.ScreenView
import app.extras.Extras
import app.ui.binding.ScreenFlipperBinding
import bike.donkey.core.android.model.ProblemCategory
import bike.donkey.core.android.model.Reason
import bike.donkey.core.model.ProblemIssue
import bike.donkey.core.model.RentalProcess
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment

object VehicleProblemScreen {
    private const val TAG = "vehicle_problem"

    abstract class VehicleProblemViewBase: BaseDeepLinkActivity<VehicleProblemViewBase, VehicleProblemPresenterBase, ScreenFlipperBinding>(), ScreenView {
        abstract fun showLoading()
        abstract fun showCategories(categories: List<ProblemCategory>)
        abstract fun showLoadError(error: String?)
        abstract fun showComment(comment: String?)
        abstract fun showReportForm(vehicleType: String)
        abstract fun openNextStep(process: RentalProcess)
        abstract fun showReportSuccess()
        abstract fun showError(error: String?)
        /**
         * With no argument the call blocks. The presenter passes false to unblock after a failed
         * report.
         */
        abstract fun blockReport(block: Boolean = true)
        /**
         * Returns the code to the caller along with the process and vehicle id. The presenter uses
         * codes 0, 1 and 3, and passes through whatever code the switch flow returns.
         */
        abstract fun finishWithResult(code: Int, process: RentalProcess, vehicleId: Int?)
    }

    abstract class VehicleProblemPresenterBase: BaseScreenFragment<VehicleProblemViewBase>() {
        abstract fun submitReport()
        abstract fun onIssuesSelected(selectedIssues: Map<Int, Pair<ProblemIssue, ProblemCategory>>?)
        abstract fun onSyveFen()
        abstract fun onContinue()
        abstract fun onSwitchVehicle()
        abstract fun setComment(comment: String?)
        abstract fun onDismiss()
        abstract fun onResume()
    }

    /**
     * The process is stored by its entry value. Rental id, vehicle id and reason are added even
     * when they are null. The screen slides in from the bottom while the calling screen stays in
     * place.
     */
    fun Navigator.show(process: RentalProcess, rentalId: Int? = null, vehicleId: Int? = null, reason: Reason? = null, onResult: ((code: Int, data: Extras) -> Unit)? = null) {
        intentTo(VehicleProblemView::class)
            .withExtra("PROCESS" to process.entry)
            .withExtra("RENTAL_ID" to rentalId)
            .withExtra("VEHICLE_ID" to vehicleId)
            .withExtra("REASON" to reason)
            .startActivityWithCallbacks(onResult)
            .overrideTransition(com.cyvizo.bike.android.R.anim.slide_in_from_bottom, com.cyvizo.bike.android.R.anim.hold)
    }
}
