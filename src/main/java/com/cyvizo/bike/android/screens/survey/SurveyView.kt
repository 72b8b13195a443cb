/*
 * Shows the survey as a bottom sheet with a checkbox list, a submit button and a close button, and
 * passes user actions to the presenter. The presenter comes from Koin with the trigger taken from
 * the intent. Dismissing the sheet, whether by the user or by vibrate, calls the presenter's
 * onSkip and drops the binding. Calls that depend on the binding do nothing after that point.
 */
package com.cyvizo.bike.android.screens.survey

import android.content.DialogInterface
import android.os.Bundle
import app.delegates.mutableProperty
import app.dialogs.dismissDialog
import app.dialogs.showAccessDeniedDialog
import app.dialogs.showProgressDialog
import app.donkey.state.SurveyItem
import app.view.ext.getIntentExtraValue
import bike.donkey.core.android.model.SurveyTrigger
import app.extras.Extras
import app.ui.binding.CheckboxRowBinding
import app.ui.binding.RecyclerScrollBinding
import app.ui.binding.RootOnlyBinding
import ui.viewbinding.setupRecyclerView
import app.view.ext.getStringOrEmpty
import app.view.ext.layoutInflater
import app.view.ext.setThrottledClickListener
import com.cyvizo.bike.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SurveyView : SurveyNavigation.SurveyBaseView() {

    private var surveyBinding: RecyclerScrollBinding? = null

    private var sheet: BottomSheetDialog? by mutableProperty()

    /**
     * Clearing surveyBinding turns later setNextEnabled and runAfter calls into no-ops.
     */
    private fun onSheetDismissed(di: DialogInterface) {
        presenter?.onSkip()
        surveyBinding = null
    }

    /**
     * The screen finishes with result 5 only from the dialog's callback.
     */
    override fun onCloseRequested() {
        showAccessDeniedDialog {
            finishWithResult(5)
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        val root = RootOnlyBinding.inflate(layoutInflater)
        // The trigger is read from the SURVEY_TRIGGER extra and given to Koin as the presenter's
        // constructor parameter.
        val presenter = getViewModel<SurveyNavigation.SurveyPresenter> { parametersOf(getIntentExtraValue<SurveyTrigger>("SURVEY_TRIGGER")) }

        injectWith(binding = root, presenter = presenter, state = savedInstanceState)
    }

    override fun finishWithResult(resultCode: Int, extras: Extras?, enterAnim: Int, exitAnim: Int) {
        // close without transition animations
        super.finishWithResult(resultCode, extras, 0, 0)
    }

    override fun setNextEnabled(enable: Boolean) {
        surveyBinding?.submitBtn?.isEnabled = enable
    }

    /**
     * Dismissing the sheet fires onSheetDismissed, which leads to the presenter's onSkip and so
     * closes the screen.
     */
    override fun vibrate() {
        sheet?.dismiss()
    }

    /**
     * Any current dialog is dismissed first, so showProgress(false) just hides it, and true
     * replaces it with the loading dialog.
     */
    override fun showProgress(show: Boolean) {
        dismissDialog()
        if (show) {
            showProgressDialog(getStringOrEmpty(R.string.dialog_loading))
        }
    }

    override fun displaySurvey(survey: SurveyItem) {
        val binding = RecyclerScrollBinding.inflate(layoutInflater)
        binding.titleText.text = survey.title

        binding.answersList.apply {
            setupRecyclerView<CheckboxRowBinding> {
                onCreateBinding = { parent -> CheckboxRowBinding.inflate(parent.layoutInflater, parent, false) }

                itemCount = survey.answers.size

                bindAction = { position, b ->
                    b.labelText.text = survey.answers[position].text
                }
                // Forwards the answer and flips the checkbox together, so the visible check
                // follows the presenter's toggled set.
                attachAction = { position, b ->
                    presenter?.onAnswer(survey.answers[position])

                    b.checkBox.isChecked = !b.checkBox.isChecked
                }
            }
        }

        // Throttled listeners keep rapid taps from triggering several submits or closes.
        binding.submitBtn.setThrottledClickListener {
            presenter?.onFinish()
        }
        binding.closeBtn.setThrottledClickListener {
            presenter?.closeScreen()
        }

        val sheet = BottomSheetDialog(this).apply {
            setContentView(binding.root)
            // The sheet has to be assigned to this.sheet below, or vibrate cannot dismiss it.
            dismissWithAnimation = true
            setOnDismissListener { di -> onSheetDismissed(di) }
            show()
        }

        this.sheet = sheet
        this.surveyBinding = binding
    }

    /**
     * Marks the submit button activated with the thank-you text, then posts the action on the
     * button after duration ms. If the sheet is already gone, the action is never run.
     */
    override fun runAfter(duration: Long, actionAfter: () -> Unit) {
        dismissDialog()

        surveyBinding?.submitBtn?.run {
            isActivated = true
            setText(R.string.survey_thank_you)

            postDelayed({ actionAfter() }, duration)
        }
    }
}
