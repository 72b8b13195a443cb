/*
 * Defines the contract between the phone-code screen and its presenter. The presenter also acts as
 * a PhoneVerifier.CodeListener, so received SMS codes reach it directly. The view's show methods
 * are the presenter's way to drive the screen. ViewActions lets the presenter ask its host to send
 * codes, navigate home and report keyboard visibility.
 */
package phoneverification

import app.rental4.PhoneVerifier
import app.core2.ActivityContext
import app.core2.ProgressView
import androidx.core.os.bundleOf
import io.reactivex.rxjava3.core.Observable
import mvp.BasePresenter
import mvp.BaseView
import app.ui.binding.VerificationBinding

object PhoneVerificationContract {

    @Suppress("unused")
    private const val TAG = "phone_verification"

    /**
     * Builds a PhoneCodeFragment with the number stored in its arguments bundle under "PHONE",
     * which Android keeps across fragment recreation.
     */
    @Suppress("FunctionName")
    fun newInstance(phoneNumber: String): View2 =
            PhoneCodeFragment().apply { arguments = bundleOf("PHONE" to phoneNumber) }

    abstract class Presenter : BasePresenter<View2, ViewActions, Any>(), PhoneVerifier.CodeListener {
        abstract fun onResendCode()

        abstract fun onAutoRetry()

        abstract fun onRetryDelayed()

        abstract fun verifyCode(code: String)

        abstract fun requestCode()
    }

    abstract class View2 : BaseView<View2, ViewActions, Any, Presenter, VerificationBinding>(), ProgressView {

        abstract fun showInputScreen()

        abstract fun showError(message: String?)

        /**
         * Defaults to true, so callers pass false only to hide the progress.
         */
        abstract fun showProgress(show: Boolean = true)

        abstract fun showVerificationError(message: String?)

        abstract fun showVerificationSuccess()

        abstract fun showCodeSent()

        abstract fun navigateNext()

        abstract fun showResendEnabled()

        abstract fun fillCode(code: String)
    }

    /**
     * Actions the presenter reaches through getViewListener(), which may be null when nothing is
     * attached.
     */
    interface ViewActions : ActivityContext {

        fun sendVerificationCode(phoneNumber: String)

        fun observeKeyboardVisibility(): Observable<Boolean>

        fun hideLoading()

        fun navigateToHome()
    }
}
