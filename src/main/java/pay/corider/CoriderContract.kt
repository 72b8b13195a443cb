/*
 * Sets up the contract for the co-rider email screen. It declares the callbacks the presenter gets
 * for loading and emails, the user actions the presenter handles, and the fragment screen the
 * presenter drives. A factory returns the fragment implementation.
 */
package pay.corider

import io.reactivex.rxjava3.core.Observable
import app.core2.ActivityContext
import app.core2.FragmentScreen
import app.ui.binding.CoriderFormBinding
import mvp.BasePresenter
import mvp.BaseView

object CoriderContract {

    private const val payCoriderTag = "pay_corider"

    interface CoriderPresenterView : ActivityContext {
        fun showEmails(emails: List<String>)

        fun observeKeyboardVisibility() : Observable<Boolean>

        fun hideLoading()

        fun showLoading()
    }

    abstract class CoriderActions : BasePresenter<CoriderScreen, CoriderPresenterView, Any>() {
        abstract fun onAddAnother()

        abstract fun onPickContact()

        abstract fun onContinue(emails: List<String>)
    }

    abstract class CoriderScreen : BaseView<CoriderScreen, CoriderPresenterView, Any, CoriderActions, CoriderFormBinding>(), FragmentScreen {
        /**
         * Returns the number of rows after the new one is added. The presenter compares it with
         * its capacity to decide whether to hide the add button.
         */
        abstract fun addAnotherField(email: String? = null): Int

        abstract fun hideAddAnotherButton()

        abstract fun setCoriderFields(email: String? = null)

        abstract fun showEmailError(): String?

        abstract fun openContactPicker()
    }

    fun createFragment(): CoriderScreen = CoriderFragment()
}
