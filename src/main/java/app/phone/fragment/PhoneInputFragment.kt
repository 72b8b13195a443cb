/*
 * Implements the add-phone view as a passive layer: text edits, country picks and the next button
 * go to the presenter, which answers through the overridden setters. setCountryPicker has to run
 * before the picker is opened, since the dialog lists whichever codes were last stored and lists
 * none before that. Setters that reach the layout do nothing while no binding exists.
 */
package app.phone.fragment

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.dialogs.showErrorDialogWithDefaults
import app.ui.binding.TextInputFormBinding
import app.view.ext.setThrottledClickListener
import com.cyvizo.bike.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/** The add-phone view: a phone number input with a country calling-code picker and a next button. */
class PhoneInputFragment : AddPhoneScreens.AddPhoneView() {

    private var countryCodes: Array<String> = emptyArray()
    /**
     * Once an error has been shown this stays true, and every later text change tells the
     * presenter so.
     */
    private var errorShown = false

    override fun onInitialize(savedInstanceState: Bundle?) {
        // The PHONE argument is the presenter's Koin parameter. The primary button reports its
        // enabled state to setSubmitEnabled rather than submitting itself.
        injectWith(
            binding = TextInputFormBinding.inflate(layoutInflater),
            presenter = getViewModel<AddPhoneScreens.AddPhoneBase> { parametersOf(arguments?.getString("PHONE")) },
            onLayoutBound = {
                it.titleView.setText(R.string.phone_number)
                it.input.doAfterTextChanged { text -> presenter()?.onPhoneTextChanged(text.toString(), errorShown) }
                it.secondaryButton.setThrottledClickListener { showCountryPicker() }
                it.primaryButton.setThrottledClickListener { presenter()?.setSubmitEnabled(it.primaryButton.isEnabled) }
            },
            state = savedInstanceState
        )
    }

    private fun presenter() = getPresenter()

    private fun showCountryPicker() {
        // A detached fragment has no context, so the picker is not shown.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setItems(countryCodes) { _, which -> presenter()?.onCountryChanged(countryCodes[which]) }
            .show()
    }

    override fun setNextEnabled(enable: Boolean) {
        getBinding()?.primaryButton?.isEnabled = enable
    }

    override fun setCountryPicker(countryCodes: Array<String>, position: Int) {
        this.countryCodes = countryCodes
        // A position outside the array selects nothing and tells the presenter nothing.
        countryCodes.getOrNull(position)?.let { presenter()?.onCountryChanged(it) }
    }

    override fun setCountryCode(countryCode: String) {
        getBinding()?.secondaryButton?.text = countryCode
    }

    override fun showErrorDialog(message: String?, dismissCallback: () -> Unit) {
        showErrorDialogWithDefaults(null, message, dismissAction = dismissCallback)
    }

    // Shows or clears the invalid-number error and returns the shown error, or null.
    override fun pickCountryCode(show: Boolean): String? {
        errorShown = errorShown || show
        val error = if (show) getString(R.string.compose_invalid_number_dialog_title_text) else null
        // Setting null on the container clears its error.
        getBinding()?.container?.error = error
        return error
    }

    override fun setProgressVisible(show: Boolean) {
        // Progress shows the hint view and disables next, and ending progress enables next again.
        getBinding()?.hintView?.isVisible = show
        getBinding()?.primaryButton?.isEnabled = !show
    }

    override fun setPhoneNumber(phoneNumber: String) {
        getBinding()?.input?.setText(phoneNumber)
    }
}
