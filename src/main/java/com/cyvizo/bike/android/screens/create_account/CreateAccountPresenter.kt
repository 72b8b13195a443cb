/*
 * Runs the create-account form. Each field is validated when edited and again on submit. A valid
 * submit creates the user and then logs in with the result, both off the main thread. Success
 * moves the container to its next step, and failure shows the error message. Analytics record
 * screen display, field editing, submission and the first error per field. Loading is cleared in
 * several places: when the keyboard appears, when any field fails validation, on request error,
 * and by hideProgress once the request ends.
 */
package com.cyvizo.bike.android.screens.create_account

import app.rental4.DeepLinkHandler
import app.rental4.ProductState
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import analytics.FormField
import analytics.AnalyticsView.CREATE_ACCOUNT
import analytics.funnelOf
import android.os.Bundle
import app.payment.adyen.FreeRideApi
import io.reactivex.rxjava3.schedulers.Schedulers
import bike.donkey.core.android.model.extensions.toAuth
import app.rx.observeOnMainCompletable
import app.validation.emailOf
import app.validation.isValidEmail
import app.validation.isValidText
import app.validation.matchesPassword
import app.validation.passwordOf
import app.validation.textOf

class CreateAccountPresenter(
    private val product: ProductState,
    private val user: UserRepository,
    private val deeplink: DeepLinkHandler,
    private val signInFlow: FreeRideApi,
    private val tracking: AnalyticsTrackers
) : CreateAccountContract.Presenter() {

    /**
     * Looked up from the view listener on every access, so it is null whenever no listener is set
     * and every use is null-safe.
     */
    private val container get() = getViewListener()

    /**
     * One count per field of how often the view reported an error; never reset, so tracking
     * happens at most once per field for this presenter's lifetime.
     */
    private var nameCounter = 0
    private var emailCounter = 0
    private var passwordCounter = 0

    override fun onViewAttached() {
        super.onViewAttached()
        tracking.settingsTracker.showCreateAccountView(funnelOf(product), product.booking)
        // Every time the keyboard becomes visible, the container's loading indicator is hidden.
        container?.observeKeyboardVisibility()?.doOnNext { isVisible ->
            if (isVisible) container?.hideLoading()
        }?.request()
    }

    override fun onCreate(state: Bundle?) {
        // Stored login details prefill the form once and are then cleared, so a later onCreate
        // does not prefill them again.
        deeplink.loginStateFromPreferences?.let {
            view?.showUserDetails(it.fullName, it.email)
            deeplink.loginStateFromPreferences(null)
        }
        if (!product.isNone) {
            view?.showSignUpSuccess()
            // The keyboard is requested 50 ms after the success state is shown rather than
            // immediately.
            resourceHolder.scheduleMillis(50L) {
                container?.showKeyboard()
            }
        }
    }

    override fun validateElement(element: FormField) {
        tracking.accountTracker.trackStartedEditing(funnelOf(product), CREATE_ACCOUNT, element)
    }

    // Creates the account and then signs the new user in
    override fun signUp(name: String, email: String, password: String) {
        tracking.authTracker.trackCreateAccount(funnelOf(product))
        container?.hideKeyboard()
        // The non-short-circuit and runs all three validators, so a bad name and a bad email both
        // show their errors on one submit instead of stopping at the name.
        if (validateName(name) and validateEmail(email) and validatePassword(password)) {
            (
                user.createUser(name, email, password)
                    .subscribeOn(Schedulers.newThread())
                    .doOnSubscribe { view?.setLoading(true) }
                    .flatMapCompletable {
                        signInFlow.logIn(it.toAuth(true))
                    }
                    .observeOnMainCompletable()
                    .doOnComplete(::onAccountCreated)
                    .handleCompletableError { error ->
                        view?.showError(error.message)
                        // On failure the request error message goes to the view; doFinally below
                        // still clears the view's loading flag whether the request completes,
                        // fails or is disposed.
                        container?.hideLoading()
                    }
                    .doFinally(::hideProgress)
            ).request()
        }
    }

    private fun onAccountCreated() {
        container?.openNextStep(true)
    }

    private fun hideProgress() {
        view?.setLoading(false)
    }

    override fun onEmailChanged(text: String) {
        validateEmail(text)
    }

    override fun onNameChanged(text: String) {
        validateName(text)
    }

    override fun onPasswordChanged(text: String) {
        validatePassword(text)
    }

    /**
     * Post-increment returns the previous value, so the first error for a field yields 0, the
     * second 1, and so on.
     */
    private fun nextEmailCounter() = emailCounter++
    private fun nextNameCounter() = nameCounter++
    private fun nextPasswordCounter() = passwordCounter++

    private fun validateName(name: String): Boolean {
        val isValid = isValidText(name)
        // The view is asked even for valid input, with false; only a non-null answer advances the
        // counter and can be tracked.
        view?.getNameError(!isValid)?.let {
            trackValidationError(it, nextNameCounter())
        }
        if (!isValid) {
            container?.hideLoading()
        }
        return isValid
    }

    private fun validateEmail(email: String): Boolean {
        val isValid = isValidEmail(email)
        view?.getEmailError(!isValid)?.let {
            trackValidationError(it, nextEmailCounter())
        }
        if (!isValid) {
            container?.hideLoading()
        }
        return isValid
    }

    private fun validatePassword(t: String): Boolean {
        val isValid = matchesPassword(t)
        view?.getPasswordError(!isValid)?.let {
            trackValidationError(it, nextPasswordCounter())
        }
        if (!isValid) {
            container?.hideLoading()
        }
        return isValid
    }

    // Only the first error shown for each field is tracked
    private fun trackValidationError(fieldError: String, focusCount: Int) {
        if (focusCount == 0) {
            tracking.accountTracker.trackValidationError(
                product.booking,
                funnelOf(product),
                CREATE_ACCOUNT,
                fieldError
            )
        }
    }

}
