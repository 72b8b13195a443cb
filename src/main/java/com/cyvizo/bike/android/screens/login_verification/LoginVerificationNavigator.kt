/*
 * Defines how login verification is started and what its parts agree to. startLoginVerification
 * opens LoginVerificationContainer with an AuthVerification extra, and the container passes that
 * same object to newFragment under the same key. The abstract fragment lists the UI updates the
 * presenter can request. The abstract presenter lists the UI events it must handle.
 * LoginVerificationView is what the container exposes to both, and openNextStep on it ends the
 * flow.
 */
package com.cyvizo.bike.android.screens.login_verification

import app.rental4.PhoneVerifier
import bike.donkey.core.android.model.AuthVerification
import androidx.core.os.bundleOf
import com.cyvizo.bike.android.screens.payment.PayFlowScreen.PayFlowBaseView
import app.core2.ActivityContext
import app.core2.Navigator
import mvp.BasePresenter
import mvp.BaseView
import app.ui.binding.VerificationFlipperBinding
import io.reactivex.rxjava3.core.Observable
import app.extras.Extras

object LoginVerificationNavigator {
    private val SCREEN_NAME = "login_verification"

    /**
     * The AuthVerification goes into the fragment arguments under "AUTH_VERIFICATION", the same
     * key the container reads from its intent extras.
     */
    fun newFragment(
        authVerification: AuthVerification
    ): LoginVerificationBaseFragment =
        LoginVerificationFragment().apply { arguments = bundleOf("AUTH_VERIFICATION" to authVerification) }

    /**
     * An extension on Navigator, so callers invoke it from within a navigator. onResult gets the
     * result code and extras when the launched screen finishes, for example code 4 from
     * openNextStep.
     */
    fun Navigator.startLoginVerification(
        authVerification: AuthVerification,
        onResult: ((Int, Extras?) -> Unit)? = null
    ) {
        // When this navigator is a PayFlowBaseView, nothing is launched and onResult is never
        // called.
        if (this !is PayFlowBaseView) {
            // transition animation resource ids
            intentTo(LoginVerificationContainer::class).withExtra("AUTH_VERIFICATION" to authVerification)
                .startActivityWithCallbacks(onResult)
            // This slide-in-right and slide-out-left pair is mirrored by slide-in-left and
            // slide-out-right when the container finishes.
            Unit.overrideTransition(com.cyvizo.bike.android.R.anim.slide_in_right, com.cyvizo.bike.android.R.anim.slide_out_left)
        }
    }

    /**
     * Both progress methods default show to true, so calling them with no argument turns the
     * indicator on.
     */
    abstract class LoginVerificationBaseFragment : BaseView<LoginVerificationBaseFragment, LoginVerificationView, Any, LoginVerificationPresenter, VerificationFlipperBinding>() {
        abstract fun fillCode(code: String)
        abstract fun hideAllErrors()
        abstract fun showErrorMessage(message: String)
        abstract fun showInfoMessage(message: String)
        abstract fun showEmailResendProgress(show: Boolean = true)
        abstract fun showInvalidCode()
        abstract fun setVerifyEnabled(show: Boolean)
        abstract fun showEmailError(message: String)
        abstract fun showCodeError(message: String)
        abstract fun clearCodeInput()
        abstract fun showResendSuccess()
        abstract fun showResendFailure()
        abstract fun dismissDialogs()
        abstract fun showVerifySuccess()
        abstract fun showVerifyProgress(show: Boolean = true)
        abstract fun showTimeout()
        abstract fun showNetworkError()
    }

    /**
     * Besides handling the UI events below, the presenter also receives codes as a
     * PhoneVerifier.CodeListener.
     */
    abstract class LoginVerificationPresenter : BasePresenter<LoginVerificationBaseFragment, LoginVerificationView, Any>(), PhoneVerifier.CodeListener {
        abstract fun onBackClicked()
        abstract fun onResendCodeClicked()
        abstract fun onRetryClicked()
        abstract fun onResendClicked()
        abstract fun onLoginClicked()
        abstract fun onCodeSubmitted(code: String)
    }

    /**
     * Implemented by LoginVerificationContainer.
     */
    interface LoginVerificationView : ActivityContext {
        fun hideLoading()
        fun openNextStep(proceed: Boolean)
        fun observeKeyboardVisibility(): Observable<Boolean>
    }
}
