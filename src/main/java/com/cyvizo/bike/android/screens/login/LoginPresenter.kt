/*
 * Runs the login screen's logic. Email and password are checked on every edit and on login, and
 * the first error shown for each field is tracked. A valid login waits for the SMS retriever to
 * start, signs in on a new thread and passes the result to logIn. Once that completes, it claims a
 * free ride, which either opens the next step or shows an existing-user dialog. A two-factor error
 * opens verification instead of showing an error.
 */
package com.cyvizo.bike.android.screens.login

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rental4.PhoneVerifier
import app.rental4.ProductState
import app.rental4.SignInRepository
import android.os.Bundle
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.FormField
import analytics.funnelOf
import app.dialogs.showConfirmDialog
import app.network.errors.ErrorHandling
import app.payment.adyen.FreeRideApi
import resources.StringResolver
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainSingle
import app.validation.Email
import app.validation.Password
import app.validation.emailOf
import app.validation.passwordOf
import bike.donkey.core.android.model.AuthVerification
import bike.donkey.core.android.networking.errors.ExistingUserError
import bike.donkey.core.android.networking.errors.TwoFactorRequiredError
import com.cyvizo.bike.android.screens.free_ride.FreeRideContract

class LoginPresenter(
    private val product: ProductState,
    private val signIn: SignInRepository,
    private val signInFlow: FreeRideApi,
    private val phone: PhoneVerifier,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers
) : LoginScreen.Presenter() {

    /**
     * This is a getter, so the view listener is read again on each use, and calls are skipped
     * while it is null.
     */
    private val presenterView get() = getViewListener()

    // Tracking
    private var emailAttempts = 0
    /**
     * These count error messages shown per field. They are never reset here, so only the first
     * message for each field in this presenter's lifetime reaches trackFirstInput with attempt 0.
     */
    private var passwordAttempts = 0

    /**
     * This is chained after observeOnMainCompletable, so the free-ride claim starts on the main
     * thread and only after logIn completes.
     */
    private fun Completable.withCompletion(): Completable = doOnComplete { startSignInFlow() }

    private fun startSignInFlow() {
        // Success opens the next step with true. An ExistingUserError is shown as a dialog
        // instead.
        signInFlow.claimFreeRide(
            { presenterView?.openNextStep(true) },
            { showExistingUserError(it) }
        ).observeOnMainSingle().request()
    }

    /**
     * This is a post-increment, so it returns the old value: the first call gives 0, the next
     * gives 1.
     */
    private fun nextEmailAttempt() = emailAttempts++

    private fun nextPasswordAttempt() = passwordAttempts++

    private fun validateEmail(email: String): Boolean {
        val isValid = email.emailOf().isValid()

        // Track
        view?.getEmailErrorMessage(!isValid)?.let { message -> trackFirstInput(message, nextEmailAttempt()) }

        // Loading is hidden here so that a failed check leaves no spinner running.
        if (!isValid) presenterView?.hideLoading()
        return isValid
    }

    private fun validatePassword(password: String): Boolean {
        // A password passes on length alone.
        val isValid = password.passwordOf().hasMinimumLength()

        // Track
        view?.getPasswordErrorMessage(!isValid)?.let { message -> trackFirstInput(message, nextPasswordAttempt()) }

        if (!isValid) presenterView?.hideLoading()
        return isValid
    }

    private fun showExistingUserError(error: ExistingUserError) {

        // Track
        tracking.insuranceTracker.trackReferralEventWithView(DialogEvent.HOLD_YOUR_HORSES, AnalyticsView.LOGIN)

        // The primary button finishes with result 4 and then launches the free-ride screen. The
        // secondary button opens the next step with false.
        view?.showConfirmDialog(
            title = error.title,
            message = error.message,
            primaryButton = strings[2131952652],
            primaryAction = {

                // Track
                tracking.insuranceTracker.trackAccountEventWithView(ButtonClick.INVITE_FRIEND, AnalyticsView.LOGIN)

                presenterView?.finishWithResult(4)

                presenterView.let {
                    if (it != null) {
                        FreeRideContract.launch(it)
                    }
                }
            },
            secondaryAction = { presenterView?.openNextStep(false) }
        )
    }

    private fun trackFirstInput(text: String, attempt: Int) {
        // Only attempt 0 is reported, so repeated errors on the same field are not tracked again.
        if (attempt == 0) tracking.accountTracker.trackValidationError(product.booking, product.funnelOf, AnalyticsView.LOGIN, text)
    }

    // Life cycle

    override fun onResumed() {
        super.onResumed()

        // Tracking
        tracking.settingsTracker.showLoginView(product.funnelOf, product.booking)

        // Whenever the keyboard becomes visible, loading is hidden.
        presenterView?.observeKeyboardVisibility()
            ?.doOnNext {
                if (it) presenterView?.hideLoading()
            }
            ?.request()
    }

    override fun onCreate(state: Bundle?) {
        // Only with a product chosen (signing in from a booking) are the onboarding section and the
        // keyboard shown, as on create account. The keyboard is shown 50 ms later.
        if (!product.isNone) {
            view?.showOnboarding()
            resourceHolder.scheduleMillis(50L) { presenterView?.showKeyboard() }
        }
    }

    override fun validateElement(element: FormField) = tracking.accountTracker.trackStartedEditing(product.funnelOf, AnalyticsView.LOGIN, element)

    // Events

    override fun onLoginClicked(email: String, password: String) {

        // Track
        tracking.authTracker.trackLogin(product.funnelOf)

        presenterView?.hideKeyboard()

        // The non-short-circuit and runs both checks, so both fields show and track their errors
        // even if the email is invalid.
        if (validateEmail(email) and validatePassword(password)) {
            // Sign-in starts only inside the SMS retriever's callback.
            phone.startSmsRetriever {
                (
                    signIn.signInWithEmail(email, password)
                        .subscribeOn(Schedulers.newThread())
                        .doOnSubscribe { view?.showProgress() }
                        .flatMapCompletable { signInFlow.logIn(it) }
                        .observeOnMainCompletable()
                        .withCompletion()
                        .doFinally { view?.showProgress(false) }
                        .onErrorResumeNext {
                            // This handler sits after withCompletion, so a two-factor error
                            // completes without claiming a free ride. It also sits after
                            // doFinally, so progress has already been hidden.
                            if (it is TwoFactorRequiredError) {
                                ErrorHandling.handle(it) { error ->
                                    // Track
                                    tracking.accountTracker.trackApiError(error.message, error.statusCode)
                                }

                                presenterView?.showTwoFactorVerification(AuthVerification(it.attemptId, it.typeEntry))
                                // Completing here keeps handleCompletableError from showing an
                                // error for two-factor sign-ins.
                                Completable.complete()
                            } else Completable.error(it)
                        }.handleCompletableError { error -> view?.showError(error.message); presenterView?.hideLoading() }
                ).request()
            }
        }
    }

    override fun onEmailChanged(text: String) {
        // Editing a field re-runs its check, which may hide loading or track a first error.
        validateEmail(text)
    }

    override fun onPasswordChanged(text: String) {
        validatePassword(text)
    }

    override fun onForgotPassword() {

        // Track
        tracking.authTracker.trackForgotPassword(product.funnelOf)

        view?.showForgotPassword()
    }

}
