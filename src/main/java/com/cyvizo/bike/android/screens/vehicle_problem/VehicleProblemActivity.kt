/*
 * Shows a screen where the rider picks a problem category for a rented vehicle, optionally adds a
 * comment, and submits a report. An injected presenter drives the screen by calling the view
 * methods here. Those methods switch the category list between loading, list and error states,
 * show dialogs, and run the thanks sequence. The screen closes either by handing off to the
 * vehicle switch screen or by setting a result intent for its caller. Every button and back press
 * goes through the presenter rather than acting directly.
 */
package com.cyvizo.bike.android.screens.vehicle_problem

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog

import bike.donkey.core.extensions.formattedTextOf
import app.view.ext.inputMethodManager
import bike.donkey.core.extensions.onClick
import bike.donkey.core.extensions.reasonArg
import app.view.ext.stringExtra
import app.validation.textOf
import bike.donkey.core.refs.toHostRef
import bike.donkey.model.ProblemCategory
import bike.donkey.model.RentalAction
import bike.donkey.model.extensions.toRentalAction
import bike.donkey.views.TextInput
import bike.donkey.views.header.setUpHeader
import bike.donkey.views.hideProgress
import bike.donkey.views.showAlert
import bike.donkey.views.showLeaveConfirmation
import bike.donkey.views.showOptions
import bike.donkey.views.showProgress

import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.vehicle_switch.VehicleSwitchActivity
import com.google.android.material.button.MaterialButton

import kotlinx.android.synthetic.main.activity_vehicle_problem.*

import org.koin.core.parameter.parametersOf

class VehicleProblemActivity : VehicleProblemBaseActivity() {

    /**
     * Stays null until showIssues runs, so a report tap before categories load passes a null
     * selected id to the presenter.
     */
    private var issueAdapter: ProblemCategoryAdapter? = null

    override fun setUpScreen(savedInstanceState: Bundle?) {
        setUpLayout(
            layoutId = R.layout.activity_vehicle_problem,
            presenter = injectPresenter(
                null,
                VehicleProblemPresenter::class
            ) {
                // The presenter receives the rental id, then the vehicle id, then the action. The
                // action comes from the "PROCESS" extra and falls back to
                // RentalAction.DEFAULT.entry when that extra is absent.
                parametersOf(
                    reasonArg<Any>("RENTAL_ID"),
                    reasonArg<Any>("VEHICLE_ID"),
                    stringExtra("PROCESS", RentalAction.DEFAULT.entry).toRentalAction()
                )
            },
            adjustScreen = {
                setUpHeader(textOf(bike.donkey.model.R.string.vehicle_problem_title_report_problem), titleLabel, scroll)
                bikeProblemContent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING) // auto anims
                (findViewById<ImageButton?>(bike.donkey.views.R.id.closeHomeBtn)
                    ?: findViewById<ImageButton?>(bike.donkey.views.R.id.backHomeBtn)
                    ?: findViewById<ImageButton?>(bike.donkey.views.R.id.backHomeLightBtn))?.onClick { presenter()?.onGoBack() }
                tryAgainBtn.onClick { presenter()?.retryLoad() }
                reportBtn.onClick { presenter()?.submitReport(issueAdapter?.selectedIssueId()) }
            },
            savedInstanceState = savedInstanceState
        )
    }

    override fun showIssues(categories: List<ProblemCategory>) {
        // A new adapter is built on each call, and it can toggle the report button through this
        // callback as the selection changes.
        issueAdapter = ProblemCategoryAdapter(categories, ::setReportEnabled)
        issueRecycler.adapter = issueAdapter
        // Flipper child indexes used by this screen: 0 is loading, 1 is the list, 2 is the error
        // view.
        issueFlipper.displayedChild = 1
    }

    override fun showIssuesError(message: String?) {
        errorLabel.text = message
        issueFlipper.displayedChild = 2
    }

    override fun showIssuesLoading() {
        issueFlipper.displayedChild = 0
    }

    /**
     * The flag is inverted, so passing true disables the report button.
     */
    override fun setReportEnabled(block: Boolean) {
        reportBtn.isEnabled = !block
    }

    override fun showErrorDialog(message: String?) {
        // Clears any submitting progress first so the alert is not hidden behind it.
        hideProgress()
        showAlert(getString(bike.donkey.model.R.string.error), message)
    }

    override fun showContinueDialog(vehicleType: String) {
        // Each of the three options forwards to the presenter. The vehicle type is formatted into
        // the switch-vehicle label.
        showOptions(
            textOf(bike.donkey.model.R.string.would_continue),
            textOf(bike.donkey.model.R.string.would_continue_message),
            arrayOf(
                textOf(bike.donkey.model.R.string.button_continue_ride) to { presenter()?.onContinueRide() },
                formattedTextOf(bike.donkey.model.R.string.button_switch_vehicle, vehicleType) to { presenter()?.onSwitchVehicle() },
                textOf(bike.donkey.model.R.string.button_end_rental) to { presenter()?.onSyveFen() }
            )
        )
    }

    override fun showCommentDialog(comment: String?) {
        val dialog = AlertDialog.Builder(this)
            .setView(R.layout.dialog_problem_comment)
            .create()
        // The window background is made transparent so only the dialog layout's own background
        // shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog's views exist only once it is shown, which is why the lookups below come
        // after show().
        dialog.show()

        dialog.findViewById<TextInput?>(R.id.textField)?.apply {
            setText(comment)
            requestFocus()
            context.inputMethodManager()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            // Every keystroke sends the full text to the presenter, so submitComment needs no
            // argument.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter()?.onCommentChanged(
                        s.toString()
                    )
                }
            })
        }

        dialog.findViewById<MaterialButton>(R.id.submitBtn)!!.onClick {
            presenter()?.submitComment()
            dialog.dismiss()
        }

        dialog.findViewById<MaterialButton>(R.id.backBtn)!!.onClick {
            dialog.dismiss()
        }
    }

    override fun showSubmitting() {
        hideProgress()
        // Hides any earlier progress so only one is shown; hostRef keeps a handle to the new one.
        hostRef = showProgress(bike.donkey.model.R.string.submitting_report).toHostRef()
    }

    override fun showReportThanks(action: RentalAction) {
        (findViewById<ImageButton?>(bike.donkey.views.R.id.closeHomeBtn)
            ?: findViewById<ImageButton?>(bike.donkey.views.R.id.backHomeBtn)
            ?: findViewById<ImageButton?>(bike.donkey.views.R.id.backHomeLightBtn))?.isEnabled = false
        // Navigation, the list and the report button are disabled so nothing can interrupt the
        // thanks state.
        issueRecycler.isEnabled = false
        reportBtn.isEnabled = false
        hideProgress()

        reportBtn.isActivated = true
        reportBtn.setText(bike.donkey.model.R.string.thanks)
        // After 2000 ms the presenter decides what happens next through onReportTimeout.
        reportBtn.postDelayed({
            presenter()?.onReportTimeout()
        }, 2000)
    }

    override fun openVehicleSwitch(rentalId: Int) {
        launch(
            to(VehicleSwitchActivity::class)
                .withExtra("RENTAL_ID" to rentalId)
                .withExtra("REASON" to intent.getParcelableExtra<Parcelable>("REASON"))
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        ).close()
            .applyTransition(bike.donkey.model.R.anim.slide_in_from_right, bike.donkey.model.R.anim.slide_out_to_left)
    }

    override fun closeToHome() {
        // The result is set and the screen closed only after the user confirms leaving; the result
        // code is 5.
        showLeaveConfirmation {
            setResultIntent(getLaunchIntent(), 5)
                .close()
                .applyTransition(bike.donkey.model.R.anim.hold, bike.donkey.model.R.anim.slide_out_to_bottom)
        }
    }

    override fun finishWithResult(resultCode: Int, action: RentalAction, vehicleId: Int?) {
        // Returns the action, the original reason and the vehicle id, which may be null, to the
        // caller.
        setResultIntent(
            getLaunchIntent()
                .withExtra("PROCESS" to action.entry)
                .withExtra("REASON" to reasonArg<Any>("REASON"))
                .withExtra("VEHICLE_ID" to vehicleId),
            resultCode
        ).close()
            .applyTransition(bike.donkey.model.R.anim.hold, bike.donkey.model.R.anim.slide_out_to_bottom)
    }

    override fun onBackPressed() {
        // Back presses go to the presenter instead of finishing the activity directly.
        presenter()?.onGoBack()
    }

}
