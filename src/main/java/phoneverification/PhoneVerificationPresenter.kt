/*
 * Runs the phone-code screen. On resume it shows the input screen and either fills a code the
 * verifier already holds or registers itself to be told of the next one. verifyCode runs
 * verification, then refreshes the user, then navigates. requestCode asks for a new code.
 * Scheduled work goes through resourceHolder, so entering a code cancels a pending keyboard or
 * reset step. clearResources unregisters the listener before the base cleanup.
 */
package phoneverification

import app.rental4.PhoneVerifier
import app.rental4.ProductState
import app.rental4.UserRepository
import analytics.AnalyticsTrackers
import analytics.funnelOf
import android.os.Bundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class PhoneVerificationPresenter(
        private val phoneNumber: String,
        private val product: ProductState,
        private val user: UserRepository,
        private val phone: PhoneVerifier,
        private val tracking: AnalyticsTrackers
) : PhoneVerificationContract.Presenter() {

    /**
     * A getter rather than a stored value, so every use reads the current listener and sees null
     * once detached.
     */
    private val viewActions get() = getViewListener()

    override fun onResumed() {
        super.onResumed()
        tracking.settingsTracker.showVerifyPhoneNumberView(product.funnelOf(), product.booking)
        // Whenever the keyboard becomes visible, the host's loading indicator is hidden.
        viewActions?.observeKeyboardVisibility()?.doOnNext {
            if (it) viewActions?.hideLoading()
        }?.request()

        view?.showInputScreen()
        val cachedCode = phone.getRecentCode()
        if (cachedCode != null) {
            onCodeReceived(cachedCode)
        }

        // Registers as listener only when no cached code exists; a cached code was already filled
        // above.
        cachedCode ?: phone.setCodeListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        scheduleDelayedAction()
    }

    override fun clearResources() {
        // Unregisters first, so the verifier stops calling onCodeReceived on a presenter being
        // torn down.
        phone.setCodeListener(null)
        super.clearResources()
    }

    override fun onResendCode() {
        tracking.bikeTracker.trackResendCode(product.funnelOf())
        // Clears the verifier's stored code with null before asking the host to send a new one.
        phone.onSmsCode(null)
        viewActions?.sendVerificationCode(phoneNumber)
    }

    override fun onAutoRetry() {
        // Re-enables resend only after the timeout of 5 given to startTimeout.
        resourceHolder.startTimeout(5L) {
            view?.showResendEnabled()
        }
    }

    override fun onRetryDelayed() {
        scheduleDelayedAction()
    }

    override fun verifyCode(code: String) {
        (
                phone.verifyCode(phoneNumber, code)
                        .doOnSubscribe {
                            // Cancels any scheduled keyboard or reset step, so it cannot fire
                            // while verification is in progress.
                            resourceHolder.cancelPending()
                            phone.onSmsCode(null)
                            viewActions?.hideKeyboard()
                            view?.showProgress()
                        }
                        .observeOn(Schedulers.io())
                        .doOnComplete {
                            // Runs only when verification completes; a failure skips tracking and
                            // the user fetch.
                            tracking.accountTracker.trackPhoneVerified()
                            tracking.paymentTracker.trackPhoneNumber(phoneNumber)
                        }
                        .andThen(user.fetchUserSingle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEvent { _, _ ->
                            view?.showProgress(false)
                        }
                        .doOnSuccess {
                            // On success the next screen is shown at once; navigateToHome follows
                            // 2000 ms later on the main thread.
                            view?.navigateNext()
                        }
                        .delay(2000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            viewActions?.navigateToHome()
                        }
                        .catchErrors {
                            // On any failure the error is shown, and after 2000 ms the input
                            // screen returns with the keyboard requested again.
                            view?.showError(it.message)
                            resourceHolder.scheduleMillis(2000L) {
                                view?.showInputScreen()
                                scheduleDelayedAction()
                            }
                        }
        ).request()
    }

    override fun requestCode() {
        tracking.bikeTracker.trackRequest(product.funnelOf())
        (
                phone.resendCode(phoneNumber)
                        .doOnSubscribe {
                            phone.onSmsCode(null)
                            view?.showVerificationSuccess()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            view?.showCodeSent()
                        }
                        .handleCompletableError {
                            // A failed resend shows its message through the verification-error
                            // view.
                            view?.showVerificationError(it.message)
                        }
        ).request()
    }

    override fun onCodeReceived(code: String) {
        view?.fillCode(code)
    }

    private fun scheduleDelayedAction() {
        // Requests the keyboard after a 50 ms delay through resourceHolder, which verifyCode can
        // cancel.
        resourceHolder.scheduleMillis(50L) {
            viewActions?.showKeyboard()
        }
    }
}
