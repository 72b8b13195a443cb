/*
 * Declares the create-account screen's contract, made up of three parts. An abstract view shows
 * prefilled details, field errors, loading and success. An abstract presenter receives submit and
 * per-field edit events. A container interface, implemented by the hosting activity, offers
 * navigation, keyboard-visibility events and loading control. The Navigator extension opens the
 * container activity, and createView builds the concrete view.
 */
package com.cyvizo.bike.android.screens.create_account

import io.reactivex.rxjava3.core.Observable
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment.PayFlowScreen
import app.core2.ActivityContext
import app.core2.Navigator
import app.core2.startActivityWithCallbacks
import app.extras.Extras
import mvp.BasePresenter
import mvp.BaseView
import app.ui.binding.InputFormBinding

object CreateAccountContract {

    private const val SCREEN_NAME = "create_account"

    abstract class View2 : BaseView<View2, Container, Any, Presenter, InputFormBinding>() {

        abstract fun showUserDetails(name: String?, email: String?)

        /**
         * Returns the error text the view now holds for the field, or null; the presenter treats a
         * non-null result as a validation error to count and track.
         */
        abstract fun getEmailError(show: Boolean): String?

        abstract fun showError(message: String?)

        abstract fun getNameError(show: Boolean): String?

        abstract fun getPasswordError(show: Boolean): String?

        abstract fun setLoading(show: Boolean)

        abstract fun showSignUpSuccess()

    }

    abstract class Presenter : BasePresenter<View2, Container, Any>() {

        abstract fun signUp(name: String, email: String, password: String)

        abstract fun onEmailChanged(text: String)

        abstract fun onNameChanged(text: String)

        abstract fun onPasswordChanged(text: String)
    }

    interface Container : ActivityContext {

        fun openNextStep(proceed: Boolean)

        fun observeKeyboardVisibility(): Observable<Boolean>

        fun hideLoading()
    }

    fun Navigator.show(onResult: (Int, Extras) -> Unit) {
        // When the navigator is already a pay-flow view, no activity is started and onResult is
        // never invoked.
        if (this !is PayFlowScreen.PayFlowBaseView) {
            startActivityWithCallbacks(
                intentTo(CreateAccountContainer::class),
                onResult = onResult
            )
            Unit.overrideTransition(R.anim.nothing, R.anim.no_anim_create_account)
        }
    }

    fun createView(): View2 =
        CreateAccountView()

}
