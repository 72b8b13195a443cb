/*
 * Defines the add-phone screen's contracts: a presenter base that owns the mutable PhoneNumber, an
 * abstract view the presenter drives, callbacks into the hosting activity, and a factory for the
 * fragment.
 */
package app.phone.fragment

import io.reactivex.rxjava3.core.Observable
import androidx.core.os.bundleOf
import app.core2.ActivityContext

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import mvp.BasePresenter
import mvp.BaseView
import app.ui.binding.TextInputFormBinding

object AddPhoneScreens {

    // This screen shows a phone number input (with a country picker)
    abstract class AddPhoneBase(val phoneNumber: PhoneNumber) : BasePresenter<AddPhoneView, AddPhoneCallbacks, Any>() {
        /**
         * In AddPhonePresenter, true requests a code and false shows the picker error and logs.
         */
        abstract fun setSubmitEnabled(enabled: Boolean)
        /**
         * alreadyShownError tells the presenter to keep the error display in sync with each
         * keystroke.
         */
        abstract fun onPhoneTextChanged(text: String, alreadyShownError: Boolean)
        abstract fun onCountryChanged(pickerValue: String?)
    }

    abstract class AddPhoneView : BaseView<AddPhoneView, AddPhoneCallbacks, Any, AddPhoneBase, TextInputFormBinding>(), ActivityContext {
        abstract fun setNextEnabled(enable: Boolean)
        abstract fun setCountryPicker(countryCodes: Array<String>, position: Int)

        // Sets the picker to a given country code
        abstract fun setCountryCode(countryCode: String)

        abstract fun showErrorDialog(message: String?, dismissCallback: () -> Unit)

        /**
         * The returned string, when non-null, is what the presenter logs as the submitted phone.
         */
        abstract fun pickCountryCode(show: Boolean): String?

        abstract fun setProgressVisible(show: Boolean = true)
        abstract fun setPhoneNumber(phoneNumber: String)
    }

    interface AddPhoneCallbacks : ActivityContext {
        fun fillPhoneNumber(phoneNumber: String)
        /**
         * May return null, in which case the presenter subscribes to nothing.
         */
        fun observeKeyboardVisibility(): Observable<Boolean>?
        fun hideLoading()
        fun navigateToSignIn()
    }

    fun newInstance(phoneNumber: String): AddPhoneView {
        // The number is stored under the "PHONE" key of the fragment's arguments.
        return PhoneInputFragment().apply { arguments = bundleOf("PHONE" to phoneNumber) }
    }

    private const val PHONE_ARG = "phone"
}
