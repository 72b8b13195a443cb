/*
 * Defines the login screen's contract. The view exposes form feedback, and the listener handles
 * navigation, loading and two-factor verification. The presenter receives the click and edit
 * events. A navigator extension opens the login container with a result callback.
 */
package com.cyvizo.bike.android.screens.login

import io.reactivex.rxjava3.core.Observable
import app.core2.ActivityContext
import app.core2.Navigator
import app.core2.startActivityWithCallbacks
import app.extras.Extras
import bike.donkey.core.android.model.AuthVerification
import com.cyvizo.bike.android.screens.payment.PayFlowScreen
import mvp.BasePresenter
import app.ui.binding.DualInputFormBinding

object LoginScreen {
    fun createLoginView(): BaseView = LoginView()

    fun Navigator.navigateToLogin(onResult: (Int, Extras?) -> Unit) {
        // When the navigator is a pay-flow view, nothing is opened and onResult is never called.
        if (this !is PayFlowScreen.PayFlowBaseView) {
            startActivityWithCallbacks(intentTo(LoginContainer::class), onResult).overrideTransition(com.cyvizo.bike.android.R.anim.slide_in_right, com.cyvizo.bike.android.R.anim.slide_out_left)
        }
    }

    abstract class BaseView : mvp.BaseView<BaseView, View2, Any, Presenter, DualInputFormBinding>() {
        abstract fun showProgress(show: Boolean = true)
        abstract fun showOnboarding()
        /**
         * The presenter treats a non-null return as an error message to track.
         */
        abstract fun getEmailErrorMessage(show: Boolean): String?
        abstract fun getPasswordErrorMessage(show: Boolean): String?
        abstract fun showForgotPassword()
        abstract fun showError(message: String?)
    }

    interface View2 : ActivityContext {
        fun openNextStep(proceed: Boolean)
        /**
         * The presenter hides loading on each emitted true.
         */
        fun observeKeyboardVisibility(): Observable<Boolean>
        fun hideLoading()
        fun showTwoFactorVerification(authVerification: AuthVerification)
    }

    abstract class Presenter : BasePresenter<BaseView, View2, Any>() {
        abstract fun onLoginClicked(email: String, password: String)
        abstract fun onEmailChanged(text: String)
        abstract fun onPasswordChanged(text: String)
        abstract fun onForgotPassword()
    }

    private const val TAG = "login"
}
