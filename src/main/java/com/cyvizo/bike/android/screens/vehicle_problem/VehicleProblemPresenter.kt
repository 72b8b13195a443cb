/*
 * Drives the vehicle problem screen. It loads problem categories on create and on every resume,
 * stores the issues and comment the user picks, and sends them as one problem report together with
 * the user's location. The rental process it is given decides what continue, close and dismiss do.
 * SWITCH_VEHICLE opens the vehicle switch flow, REPORT_PROBLEM shows the report form, and other
 * processes finish with a result code. onIssuesSelected and setComment must run before
 * submitReport, because the report reads selectedIssues and comment from the presenter's state.
 */
package com.cyvizo.bike.android.screens.vehicle_problem

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.FunnelSource
import android.os.Bundle
import app.donkey.state.singularName
import app.dropoff.LocationSource
import app.rental4.RentalRepository
import app.rental4.VehicleRepository
import app.rx.observeOnMainCompletable
import bike.donkey.core.android.model.ProblemCategory
import bike.donkey.core.android.model.Rental
import bike.donkey.model.VehicleProblemCategory
import bike.donkey.core.android.model.extensions.orDefault
import bike.donkey.core.android.model.extensions.orDefaultType
import bike.donkey.core.model.ProblemIssue
import bike.donkey.core.model.RentalProcess
import com.cyvizo.bike.android.screens.vehicle_switch.VehicleSwitchNavigation

class VehicleProblemPresenter(
    private val rentalId: Int?,
    private val vehicleId: Int?,
    private val process: RentalProcess,
    private val vehicles: VehicleRepository,
    private val rentals: RentalRepository,
    private val locations: LocationSource,
    private val tracking: AnalyticsTrackers,
) : VehicleProblemScreen.VehicleProblemPresenterBase() {
    /**
     * Keys are issue ids and are sent as issueIds. Each value keeps the issue and its category so
     * that every issue can be tracked after the report completes.
     */
    private var selectedIssues: Map<Int, Pair<ProblemIssue, ProblemCategory>>? = mutableMapOf()
    private var comment: String? = null

    /**
     * Null when no rentalId was given. Otherwise it is whatever the repository returns for that
     * id, looked up again on each call.
     */
    private fun getRental(): Rental? = rentalId?.let { rentals.getRental(it) }

    override fun onCreate(state: Bundle?) {
        loadCategories()
    }

    override fun onResume() {
        // Categories are also fetched here, not only in onCreate, so the list loads again each
        // time the screen comes back to the foreground.
        loadCategories()
    }

    override fun closeScreen() {
        when (process) {
            // RATE_VEHICLE closes with code 1, and every other process closes with code 0.
            RentalProcess.RATE_VEHICLE -> view?.finishWithResult(1, process, vehicleId)
            else -> view?.finishWithResult(0, process, vehicleId)
        }
    }

    override fun onSyveFen() {
        tracking.walletTracker.trackViewEvent(
            ButtonClick.END_RENTAL,
            getRental(),
            FunnelSource.END_RENTAL,
            AnalyticsView.REPORT_VEHICLE_PROBLEM,
        )
        // The END_RENTAL click is tracked against the current rental before the screen finishes
        // with code 3.
        view?.finishWithResult(3, process, vehicleId)
    }

    override fun onIssuesSelected(selectedIssues: Map<Int, Pair<ProblemIssue, ProblemCategory>>?) {
        // A null map keeps the earlier selection instead of clearing it.
        selectedIssues ?: return
        this.selectedIssues = selectedIssues
        // The comment stored earlier through setComment is shown again, so text typed before the
        // selection is not lost.
        view?.showComment(comment)
    }

    override fun submitReport() {
        val issues = selectedIssues
        // An explicit vehicleId wins. If it is null, the rental's vehicle is used, so a null
        // vehicleId with rentalId 7 reports rental 7's vehicle.
        val vehicleId = vehicleId ?: getRental()?.vehicle?.id

        // If there are no issues or no vehicle id can be found, nothing is sent and the view is
        // not touched.
        if (issues == null || vehicleId == null) return
        (
            locations.observeLocations()
                .flatMapCompletable {
                    // The report is built inside the location stream, so it is only sent once a
                    // location arrives, and it carries that location's coordinates.
                    vehicles.reportProblem(
                        rentalId = rentalId,
                        vehicleId = vehicleId,
                        issueIds = issues.keys.toList(),
                        comment = comment,
                        userLocation = it.coordinates,
                    )
                }
                .doOnSubscribe {
                    view?.blockReport()
                    view?.showReportSuccess()
                }
                .observeOnMainCompletable()
                .doOnComplete {
                    // Sends one tracking event per selected issue, taking the category and issue
                    // from the stored pair.
                    issues.forEach {
                        tracking.accountTracker.trackReportedBikeProblem(
                            rental = getRental(),
                            category = it.value.second,
                            issue = it.value.first,
                        )
                    }
                }
                .doOnComplete { view?.openNextStep(process) }
                .handleCompletableError {
                    // On failure the error message is shown and the report action is unblocked
                    // again, so the user can retry.
                    view?.showError(it.message)
                    view?.blockReport(false)
                }
        ).request()
    }

    private fun loadCategories() {
        (
            vehicles.getProblemCategories()
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .flattenAsObservable { it }
                .filter { category -> !defaultCategories.contains(VehicleProblemCategory.getByIdentifier(category.identifier)) }
                .map { it.apply { iconRes = VehicleProblemCategory.getByIdentifier(it.identifier).orDefault().iconRes } }
                .toSortedList { t1, t2 -> compareValues(t1.name, t2.name) }
                .doOnSuccess { view?.showCategories(it) }
                .catchErrors { view?.showLoadError(it.message) }
        ).request()
    }

    override fun onContinue() {
        when (process) {
            RentalProcess.SWITCH_VEHICLE -> switchVehicle()
            // If there is no rental or vehicle, orDefaultType supplies a fallback type for the
            // form's label.
            RentalProcess.REPORT_PROBLEM -> view?.showReportForm(getRental()?.vehicle?.type.orDefaultType().singularName)
            else -> view?.finishWithResult(1, process, vehicleId)
        }
    }

    private fun switchVehicle() {
        // Does nothing unless both rentalId and the view are present. The switch screen replaces
        // this one, and its result code is passed back through finishWithResult unchanged.
        rentalId?.let {
            view?.let { view ->
                with(VehicleSwitchNavigation) {
                    view.show(it, onResult = { code, _ ->
                        this@VehicleProblemPresenter.view?.finishWithResult(code, process, vehicleId)
                    }, finishCurrent = true, withAnimations = true)
                }
            }
        }
    }

    override fun onDismiss() {
        view?.finishWithResult(1, process, vehicleId)
    }

    override fun onSwitchVehicle() {
        switchVehicle()
    }

    override fun setComment(comment: String?) {
        this.comment = comment
    }

    companion object {
        // Categories that are left out of the selectable problem list
        val defaultCategories = listOf(VehicleProblemCategory.HOOK, VehicleProblemCategory.TOW_BAR, VehicleProblemCategory.CARGO_BOX)
    }
}
