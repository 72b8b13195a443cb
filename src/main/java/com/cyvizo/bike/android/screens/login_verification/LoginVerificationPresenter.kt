/*
 * Runs the login verification screen for SMS and email two-factor codes, choosing its setup on
 * create and resume from authVerification.getType(). A submitted or deep-linked code is verified
 * through SignInRepository, logged in through FreeRideApi, and then used to claim a free ride
 * before the router opens the next step. Resend and retry call startTwoFactor again, cancel
 * pending resourceHolder work first, and restart the resend timer only when the request completes.
 * PhoneVerifier delivers SMS codes to this presenter as a listener that is registered on resume
 * and cleared in clearResources. View and router are nullable, so UI calls are skipped while
 * detached.
 */
package com.cyvizo.bike.android.screens.login_verification

import app.rental4.DeepLinkHandler
import app.rental4.PhoneVerifier
import app.rental4.ProductState
import app.rental4.SignInRepository
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.funnelOf
import android.os.Bundle
import bike.donkey.core.android.model.AuthVerification
import bike.donkey.core.android.model.AuthVerification.Type
import bike.donkey.core.android.networking.errors.ExistingUserError
import bike.donkey.core.android.networking.errors.TooManyAttemptsError
import bike.donkey.core.model.ContactUsEntryPoint
import bike.donkey.model.FreeRide
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.free_ride.FreeRideContract
import app.dialogs.showConfirmDialog
import app.rx.observeOnMainCompletable
import app.payment.adyen.FreeRideApi
import resources.StringResolver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class LoginVerificationPresenter(
    private val authVerification: AuthVerification,
    private val product: ProductState,
    private val phone: PhoneVerifier,
    private val signIn: SignInRepository,
    private val signInFlow: FreeRideApi,
    private val deeplink: DeepLinkHandler,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers
) : LoginVerificationNavigator.LoginVerificationPresenter() {

    /**
     * Read again from getViewListener() on every access, so each use sees the current listener and
     * may get null.
     */
    private val router get() = getViewListener()

    /**
     * Reached only from the claim failure callback in reloadOnComplete. Inviting finishes the
     * screen with result 4 and launches FreeRideContract, while the secondary action still opens
     * the next step, passing false instead of the true used on success.
     */
    private fun showExistingUserError(error: ExistingUserError) {
        tracking.insuranceTracker.trackReferralEventWithView(
            DialogEvent.HOLD_YOUR_HORSES,
            AnalyticsView.LOGIN
        )
        view?.showConfirmDialog(
            title = error.title,
            message = error.message,
            primaryButton = strings[R.string.invite_friend],
            primaryAction = {
                tracking.insuranceTracker.trackAccountEventWithView(
                    ButtonClick.INVITE_FRIEND,
                    AnalyticsView.LOGIN
                )
                router?.finishWithResult(4)
                router?.let { FreeRideContract.launch(it) }
            },
            secondaryAction = {
                router?.openNextStep(false)
            }
        )
    }

    /**
     * The handler runs once startTimeout(60) expires. Callers that retry or submit cancel pending
     * work first, so an old timer does not fire alongside a new one; onCreate starts it without
     * cancelling.
     */
    private fun startResendTimer() {
        resourceHolder.startTimeout(60) {
            // SMS offers a dialog whose message links to contact us, EMAIL marks the code invalid,
            // and any other type does nothing when the timer ends.
            when (authVerification.getType()) {
                Type.SMS -> {
                    view?.showConfirmDialog(
                        title = strings[R.string.sms_not_arrived_title],
                        message = strings[R.string.sms_not_arrived_message],
                        primaryButton = strings[R.string.alright],
                        primaryAction = {},
                        secondaryAction = null,
                        messageAction = {
                            router?.let {
                                // with(ContactUsRouter) puts its showContactUs extension in scope
                                // so it can be called on the router.
                                with(ContactUsRouter) { it.showContactUs(ContactUsEntryPoint.LOGIN_VERIFICATION) }
                            }
                        }
                    )
                }
                Type.EMAIL -> view?.showInvalidCode()
                else -> {}
            }
        }
    }

    private fun scheduleReadyCheck() {
        resourceHolder.scheduleMillis(50) {
            router?.showKeyboard()
        }
    }

    // Starts the free ride claim once the chain completes
    private fun Completable.reloadOnComplete(): Completable {
        // The claim starts only when the upstream chain completes, so an error upstream skips it
        // entirely. Its success callback opens the next step with true and its failure callback
        // receives ExistingUserError.
        return doOnComplete {
            val freeRide: Single<FreeRide> = signInFlow.claimFreeRide(
                { router?.openNextStep(true) },
                { showExistingUserError(it) }
            ).subscribeOn(AndroidSchedulers.mainThread())
            freeRide.request()
        }
    }

    override fun onResumed() {
        // Tracked on every resume, not once per screen.
        tracking.settingsTracker.showVerifyPhoneNumberView(product.funnelOf, product.booking)
        when (authVerification.getType()) {
            Type.SMS -> {
                // Hide loading once the keyboard is shown
                router?.observeKeyboardVisibility()?.doOnNext { hasKeyboard ->
                    if (hasKeyboard) {
                        router?.hideLoading()
                    }
                }?.request()

                view?.hideAllErrors()
                // Fill code
                val recentCode = phone.getRecentCode()
                // A code that is already waiting is filled at once and no listener is registered.
                // Otherwise this presenter becomes the listener, and a code that arrives later
                // reaches onCodeReceived.
                if (recentCode != null) {
                    onCodeReceived(recentCode)
                }
                if (recentCode == null) {
                    phone.setCodeListener(this)
                }
            }
            Type.EMAIL -> {
                // Set when the app is opened from an email link; if absent, resuming does nothing
                // for EMAIL.
                val auth = deeplink.branchAuth
                if (auth != null) {
                    signIn.verifyTwoFactorCode(auth.attemptId, auth.authCode)
                        .doOnSubscribe {
                            // Cancelling here stops the resend timer from onCreate firing during
                            // verification.
                            resourceHolder.cancelPending()
                            // Clearing the stored auth on subscribe means a later resume does not
                            // verify the same attempt again.
                            deeplink.branchAuth = null
                            view?.showVerifyProgress()
                        }
                        .flatMapCompletable { signInFlow.logIn(it) }
                        .observeOnMainCompletable()
                        .doOnTerminate {
                            view?.showVerifyProgress(false)
                        }
                        .reloadOnComplete()
                        .handleCompletableError { error ->
                            view?.showInfoMessage(error.message.orEmpty())
                        }
                        .let { it.request() }
                }
            }
            else -> {}
        }
    }

    override fun onCreate(state: Bundle?) {
        // Verification is enabled only when a product is selected.
        view?.setVerifyEnabled(!product.isNone)
        when (authVerification.getType()) {
            Type.SMS -> {
                view?.dismissDialogs()
                scheduleReadyCheck()
            }
            Type.EMAIL -> view?.showNetworkError()
            else -> {}
        }
        // Started for every type, including ones whose timeout branch does nothing.
        startResendTimer()
    }

    override fun clearResources() {
        // Unregistering before super ensures PhoneVerifier stops calling onCodeReceived on this
        // presenter once its resources are cleared.
        phone.setCodeListener(null)
        super.clearResources()
    }

    override fun onBackClicked() {
        view?.showTimeout()
    }

    override fun onResendCodeClicked() {
        tracking.bikeTracker.trackResendCode(product.funnelOf)
        signIn.startTwoFactor(authVerification.attemptId)
            .doOnSubscribe {
                resourceHolder.cancelPending()
                phone.onSmsCode(null)
                view?.clearCodeInput()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                view?.showResendSuccess()
                // On failure, only showResendFailure runs and the timer stays cancelled until
                // another resend succeeds.
                startResendTimer()
            }
            .handleCompletableError { error ->
                view?.showResendFailure()
            }.let {
                it.request()
            }
    }

    override fun onRetryClicked() {
        tracking.bikeTracker.trackResendCode(product.funnelOf)
        signIn.startTwoFactor(authVerification.attemptId)
            .doOnSubscribe {
                // As in onResendCodeClicked, the old timer is cancelled here and restarted only on
                // success.
                resourceHolder.cancelPending()
                view?.showEmailResendProgress()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {
                view?.showEmailResendProgress(false)
            }
            .doOnComplete {
                view?.showNetworkError()
                startResendTimer()
            }
            .handleCompletableError { error ->
                view?.showEmailError(error.message.orEmpty())
            }
            .let {
                it.request()
            }
    }

    override fun onResendClicked() {
        // Makes no request to the repository; it only schedules showVerifySuccess through
        // startTimeout(5).
        resourceHolder.startTimeout(5) {
            view?.showVerifySuccess()
        }
    }

    override fun onLoginClicked() {
        scheduleReadyCheck()
    }

    override fun onCodeSubmitted(code: String) {
        // The code is verified, its result is logged in through FreeRideApi on the main thread,
        // progress is hidden, and success is shown. After 2000 ms the free ride claim starts
        // through reloadOnComplete.
        signIn.verifyTwoFactorCode(authVerification.attemptId, code)
            .doOnSubscribe {
                resourceHolder.cancelPending()
                phone.onSmsCode(null)
                router?.hideKeyboard()
                view?.showVerifyProgress()
            }
            .flatMapCompletable { signInFlow.logIn(it) }
            .observeOnMainCompletable()
            .doOnTerminate {
                // finish progress for the success & error cases
                view?.showVerifyProgress(false)
            }
            .doOnComplete {
                // Runs before the delay, so the success state stays visible for 2000 ms before the
                // claim begins.
                view?.showVerifySuccess()
            }
            .delay(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .reloadOnComplete()
            .onErrorResumeNext { error ->
                if (error is TooManyAttemptsError) {
                    // Too many attempts is handled here with its own dialog, offering contact
                    // support as the secondary action, instead of the generic error message.
                    view?.showConfirmDialog(
                        title = strings[R.string.too_many_attempts_title],
                        message = strings[R.string.too_many_attempts_message],
                        primaryButton = strings[R.string.alright],
                        primaryAction = {},
                        secondaryButton = strings[R.string.shuttle_screen_action],
                        secondaryAction = {
                            tracking.membershipTracker.showContactSupport(product.funnelOf, AnalyticsView.LOGIN)
                            router?.let {
                                with(ContactUsRouter) { it.showContactUs(ContactUsEntryPoint.LOGIN_VERIFICATION) }
                            }
                        }
                    )
                    // Completing here skips the generic handler below. Because reloadOnComplete
                    // sits upstream, no free ride claim runs either.
                    Completable.complete()
                } else {
                    // Any other error is passed on, so the generic message and retry reset below
                    // handle it.
                    Completable.error(error)
                }
            }
            .handleCompletableError { error ->
                view?.showErrorMessage(error.message.orEmpty())
                // Show instructions again after a short delay
                resourceHolder.scheduleMillis(2000) {
                    // After 2000 ms the error is cleared and the keyboard is requested again, so
                    // the user can type a new code.
                    view?.hideAllErrors()
                    scheduleReadyCheck()
                }
            }
            .let {
                it.request()
            }
    }

    override fun onCodeReceived(code: String) {
        // Called both from onResumed with a recent code and by PhoneVerifier while this presenter
        // is its listener.
        view?.fillCode(code)
    }
}
