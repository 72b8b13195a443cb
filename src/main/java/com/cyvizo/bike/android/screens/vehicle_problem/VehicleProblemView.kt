/*
 * Shows a screen where the user picks problem categories for a vehicle and reports them,
 * forwarding every user action to a presenter and drawing whatever the presenter asks for. A view
 * flipper switches between three pages: child 0 for loading, 1 for the category list and 2 for the
 * load error. The presenter is built from the intent extras for rental id, vehicle id and process.
 * The adapter field is set only by showCategories, so the report button sends null issues until
 * categories have been shown.
 */
package com.cyvizo.bike.android.screens.vehicle_problem

import android.animation.LayoutTransition
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.postDelayed
import bike.donkey.core.android.model.ProblemCategory
import bike.donkey.core.model.RentalProcess
import app.core2.createBackCallback
import app.ui.binding.ScreenFlipperBinding
import app.ui.binding.TextInputFormBinding
import app.dialogs.dismissDialog
import app.view.ext.resolveString
import app.dialogs.showAccessDeniedDialog
import app.dialogs.showActionsDialog
import app.dialogs.showErrorDialog
import app.view.ext.formatStr
import app.view.ext.getInputMethodManager
import app.view.ext.getIntentExtraValue
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import app.dialogs.showProgressDialog
import app.dialogs.showErrorDialogWithDefaults
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.problems.ProblemCategoryAdapter
import app.donkey.state.TrackedState
import app.ui.ext.bindScrollableHeader

class VehicleProblemView : VehicleProblemScreen.VehicleProblemViewBase() {
    /**
     * Replaced on every showCategories call, which drops any earlier selection.
     */
    private var adapter: ProblemCategoryAdapter? = null
    override fun showLoading() = updateUi {
        viewFlipper.displayedChild = 0
    }

    override fun onCancel() {
        // Closes with result code 5 only from the dialog's callback, so the screen stays open
        // until the dialog is acted on.
        showAccessDeniedDialog {
            finishWithResult(5, null, com.cyvizo.bike.android.R.anim.hold, com.cyvizo.bike.android.R.anim.slide_out_down)
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        val binding = ScreenFlipperBinding.inflate(layoutInflater)
        // The presenter takes three parameters in this order: rental id, vehicle id and rental
        // process. A missing PROCESS string becomes empty through orEmpty before asRentalProcess
        // parses it.
        val viewModel = getViewModel<VehicleProblemScreen.VehicleProblemPresenterBase> {
            parametersOf(
                getIntentExtraValue<Int?>("RENTAL_ID"),
                getIntentExtraValue<Int?>("VEHICLE_ID"),
                RentalProcess.run { getIntentExtraValue<String>("PROCESS").orEmpty().asRentalProcess() }
            )
        }
        injectWith(
            binding = binding,
            presenter = viewModel,
            onLayoutBound = { it.apply {
                bindScrollableHeader(
                    getStringOrEmpty(2131954066),
                    subtitleText,
                    emptyInclude.label,
                    emptyInclude.appBar,
                    scrollView
                )

                // Animates changes in the size of the header's children, not just views being
                // added or removed.
                headerLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                emptyInclude.backButton.setThrottledClickListener {
                    presenter?.closeScreen()
                }
                errorInclude.tryAgainBtn.setThrottledClickListener {
                    // Retrying after a load error calls onResume, so the presenter reloads as it
                    // does on resume.
                    presenter?.onResume()
                }
                reportBtn.setThrottledClickListener {
                    presenter?.onIssuesSelected(adapter?.getSelectedIssues())
                }
            } },
            state = savedInstanceState
        )
        // System back goes through presenter.closeScreen, the same path as the on-screen back
        // button.
        onBackPressedDispatcher.addCallback(this, createBackCallback {
            presenter?.closeScreen()
        })
    }

    override fun resolveAppLink(link: TrackedState.StartableState) {
    }

    override fun finishWithResult(resultCode: Int, process: RentalProcess, vehicleId: Int?) {
        // Sets PROCESS from process.entry, copies REASON unchanged from the incoming intent and
        // sets VEHICLE_ID on the current intent before finishing.
        getCurrentIntent()
            .withExtra("PROCESS" to process.entry)
            .withExtra("REASON" to getIntentExtraValue<Any?>("REASON"))
            .withExtra("VEHICLE_ID" to vehicleId)
        finishWithResult(resultCode, null, com.cyvizo.bike.android.R.anim.hold, com.cyvizo.bike.android.R.anim.slide_out_down)
    }

    override fun blockReport(block: Boolean) = updateUi {
        // Passing true disables the report button and passing false enables it.
        reportBtn.setEnabled(!block)
    }

    override fun showError(message: String?) {
        // Dismisses any open dialog first so the error dialog does not stack on top of it.
        dismissDialog()
        showErrorDialogWithDefaults(getString(2131952462), message)
    }

    override fun showReportSuccess() {
        // Replaces any open dialog with a progress dialog.
        dismissDialog()
        showProgressDialog(2131953927.resolveString())
    }

    override fun openNextStep(process: RentalProcess) = updateUi {
        // Back, list and report are all disabled so nothing can be changed during the 2000 ms
        // delay below.
        emptyInclude.backButton.setEnabled(false)
        recyclerView.setEnabled(false)
        reportBtn.setEnabled(false)
        dismissDialog()
        reportBtn.setActivated(true)
        reportBtn.setText(2131953989)
        // Leave the success state visible for a moment before moving on
        reportBtn.postDelayed(2000) {
            presenter?.onContinue()
        }
    }

    override fun showReportForm(vehicleType: String) {
        // Each of the three actions only forwards to the presenter; the second label is formatted
        // with vehicleType.
        showActionsDialog(
            getStringOrEmpty(2131954171),
            getStringOrEmpty(2131954172),
            arrayOf<Pair<String, () -> Unit>>(
                Pair(getStringOrEmpty(2131951929)) { presenter?.onDismiss() },
                Pair(2131951963.formatStr(vehicleType)) { presenter?.onSwitchVehicle() },
                Pair(getStringOrEmpty(2131951937)) { presenter?.onSyveFen() }
            )
        )
    }

    override fun showComment(comment: String?) {
        // A new dialog is built on each call, prefilled with the given comment.
        val binding = TextInputFormBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(binding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()

        binding.input.setText(comment)
        binding.input.requestFocus()
        // The keyboard is requested after focus so it attaches to the input.
        binding.input.context.getInputMethodManager()?.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT)
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit is pushed to the presenter at once, so the presenter already holds
                // the text when the dialog is cancelled through the secondary button.
                presenter?.setComment(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.primaryButton.setThrottledClickListener {
            // Submits before dismissing; the presenter uses the comment it received from the
            // watcher.
            presenter?.submitReport()
            dialog.dismiss()
        }

        binding.secondaryButton.setThrottledClickListener {
            dialog.dismiss()
        }
    }

    override fun showCategories(categories: List<ProblemCategory>) = updateUi {
        // The adapter's callback feeds blockReport, so a true value from the adapter disables the
        // report button.
        adapter = ProblemCategoryAdapter(categories) {
            blockReport(it)
        }
        recyclerView.adapter = adapter
        viewFlipper.displayedChild = 1
    }

    override fun showLoadError(message: String?) = updateUi {
        // The presenter's message is shown on the error page, child 2.
        errorInclude.messageView.setText(message)
        viewFlipper.displayedChild = 2
    }
}
