/*
 * Runs the get-started screen's sign-in. Lifecycle hooks record analytics, pick a layout from the
 * experiment variant, and start Facebook or Google sign-in through signIn, whose result goes to
 * signInFlow.logIn. Both sign-in chains show loading on subscribe, switch to the main thread, and
 * after login try to claim a free ride. A successful claim opens the next step, and an
 * ExistingUserError shows a choice dialog. Chain errors reach the view through showError, and
 * every view or navigation call is skipped while either is absent.
 */
package com.cyvizo.bike.android.screens.get_started

import io.reactivex.rxjava3.core.Completable
import resources.StringResolver
import app.rental4.ProductState
import app.rental4.SignInRepository
import android.content.Context
import android.os.Bundle
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import analytics.funnelOf
import app.dialogs.showConfirmDialogWithDefaults
import app.exit.LayoutVariant
import app.payment.adyen.FreeRideApi
import app.payment.adyen.GoogleSignInGateway
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainSingle
import bike.donkey.core.android.networking.errors.ExistingUserError
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.free_ride.FreeRideContract
import com.cyvizo.bike.android.screens.get_started.GetStartedScreen.GetStartedPresenterBase
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import experiments.GetStartedExperiment

internal class GetStartedPresenter(
    private val product: ProductState,
    private val signIn: SignInRepository,
    private val signInFlow: FreeRideApi,
    private val googleSignIn: GoogleSignInGateway,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
    private val buttonsExperiment: GetStartedExperiment,
) : GetStartedPresenterBase() {

    /**
     * Returns null when no view is attached, which is why every caller uses a safe call.
     */
    private fun view() = view

    private fun navigation() = getViewListener()

    override fun onPaused() {
        super.onPaused()
        tracking.settingsTracker.showSignInView(product.funnelOf(), product.booking)
    }

    override fun onCreate(state: Bundle?) {
        signIn.registerFacebookCallback()
        buttonsExperiment.track()

        // The layout resource comes from the experiment variant, and the second argument is true
        // only when product.isNone is false.
        view()?.setLayout(buttonsExperiment.createEvent().layoutRes, !product.isNone)
        // Only the CONTROL variant gets the extra setup, which runs after setLayout.
        if (buttonsExperiment.createEvent() == LayoutVariant.CONTROL) {
            view()?.showControlLayout()
        }
    }

    override fun onResume() {
        tracking.authTracker.trackFinish(product.funnelOf())

        navigation()?.finishFlow()
    }

    override fun onStart() {
        tracking.authTracker.trackSignInWithFacebook(product.funnelOf())

        // Loading shows on subscribe and the Facebook result feeds logIn. Only a completed login
        // reaches the free-ride claim, and any error in the chain goes to showError.
        signIn.signInWithFacebook(view()?.fragment)
            .doOnSubscribe { view()?.showLoading() }
            .flatMapCompletable { signInFlow.logIn(it) }
            .observeOnMainCompletable()
            .withCompletionAction()
            .handleCompletableError { error ->
                view()?.showError(error.message)
            }
            .subscribe()
    }

    override fun onAttach(context: Context) {
        tracking.authTracker.trackSignInWithGoogle(product.funnelOf())
        googleSignIn.signOut(context)
    }

    override fun onSignInResult(accountDetails: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when the Google task failed, and a null account skips
            // sign-in with no message.
            accountDetails.getResult(ApiException::class.java)?.let { account ->
                signIn.signInWithGoogle(account)
                    .doOnSubscribe { view()?.showLoading() }
                    .flatMapCompletable { signInFlow.logIn(it) }
                    .observeOnMainCompletable()
                    .withCompletionAction()
                    .handleCompletableError { error ->
                        view()?.showError(error.message)
                    }
                    .request()
            }
        } catch (e: ApiException) {
            // A user cancel gets its own message, while every other status code is printed and
            // shown as a generic sign-in error.
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                view()?.showError(strings.get(R.string.sign_in_cancelled))
            } else {
                e.printStackTrace()
                view()?.showError(strings.get(R.string.sign_in_with_error))
            }
        }
    }

    override fun onSignInCancelled() {
        tracking.authTracker.trackSignIn(product.funnelOf())
        navigation()?.navigateToSignIn()
    }

    /**
     * The claim is subscribed from doOnComplete, so it starts only after login completes and runs
     * as its own subscription rather than as part of the returned Completable.
     */
    private fun Completable.withCompletionAction(): Completable {
        return doOnComplete {
            signInFlow.claimFreeRide(
                proceed = { navigation()?.openNextStep(true) },
                existingUserError = ::showExistingUserDialog,
            )
                .observeOnMainSingle()
                .request()
        }
    }

    /**
     * The primary action tracks the invite click, finishes with result 4, then launches
     * FreeRideContract. The secondary action opens the next step with proceed false, unlike the
     * true passed after a successful claim.
     */
    private fun showExistingUserDialog(error: ExistingUserError) {
        tracking.insuranceTracker.trackReferralEventWithView(DialogEvent.HOLD_YOUR_HORSES, AnalyticsView.SIGN_IN)

        view()?.showConfirmDialogWithDefaults(
            title = error.title,
            message = error.message,
            primaryButton = strings.get(2131952652),
            primaryAction = {
                tracking.insuranceTracker.trackAccountEventWithView(ButtonClick.INVITE_FRIEND, AnalyticsView.SIGN_IN)
                navigation()?.finishWithResult(4)
                navigation()?.let { FreeRideContract.launch(it) }
            },
            secondaryAction = { navigation()?.openNextStep(false) },
        )
    }
}
