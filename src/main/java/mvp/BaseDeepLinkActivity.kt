/*
 * Routes pending deep-link states to screens and handles in-app updates. On every resume, onResume
 * reads the current startable state from the injected DeepLinkHandler and passes it to
 * resolveAppLink, which opens the matching screen. onActivityResult gives activity results to the
 * InAppUpdater first. showUpgradeRequired tries an immediate update; if that does not start, it
 * asks the user whether to call openLink before the activity finishes.
 */
package mvp

import app.rental4.DeepLinkHandler
import android.content.Intent
import android.net.Uri
import app.core2.BaseMvpActivity
import app.core2.ErrorHandlingFragment
import app.core2.MvpView
import app.dialogs.showConfirmDialogRes
import app.donkey.state.EmailVerification
import app.donkey.state.HubSearch
import app.donkey.state.TrackedState
import app.donkey.state.MembershipPass
import app.donkey.state.MembershipSecretPass
import app.donkey.state.WalletDestination
import app.donkey.state.VehicleSearch
import app.donkey.state.start
import app.update.InAppUpdater
import bike.donkey.core.android.model.AuthVerification
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.free_ride.FreeRideContract
import com.cyvizo.bike.android.screens.login_verification.LoginVerificationNavigator
import com.cyvizo.bike.android.screens.map.MapScreen
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import com.cyvizo.bike.android.screens.support.SupportNavigator
import kotlinx.coroutines.launch
import membership.plans.MembershipPlansContract
import org.koin.android.ext.android.inject
import androidx.viewbinding.ViewBinding

abstract class BaseDeepLinkActivity<V, P : ErrorHandlingFragment<V>, B : ViewBinding> : BaseMvpActivity<V, P, B>()
        where V : MvpView<P, B> {

    private val marketUri: Uri = Uri.parse("market://details?id=com.example.rider.android")

    override fun getLinkUri(): Uri = marketUri

    /**
     * Holds the InAppUpdater, which is used both for activity results and for starting the
     * immediate update.
     */
    private val appLinkHandler: InAppUpdater by inject()
    private val linkResolver: DeepLinkHandler by inject()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A true return means the updater consumed the result, so only results it does not claim
        // reach the default handling.
        if (!appLinkHandler.onActivityResult(this, requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the hasStarted check in resolveAppLink is what keeps a
        // handled link from reopening its screen.
        resolveAppLink(linkResolver.getStartedState())
    }

    // Opens the screen of a link not handled yet and marks it as started; map links only open the map.
    open fun resolveAppLink(link: TrackedState.StartableState) {
        if (link.hasStarted) return

        // Each screen-opening branch calls start() through apply after requesting navigation, so
        // the link is marked only after its screen was asked for. The map group never calls
        // start(). Those states stay unstarted, so mapContent runs again on each resume.
        when (link) {
            is WalletDestination.WalletDestinationTen -> with(DashboardScreen) { show() }.apply { link.start() }

            is WalletDestination.WalletDestinationThree -> with(FreeRideContract) { launch(this@BaseDeepLinkActivity) }.apply { link.start() }

            is WalletDestination.WalletDestinationEight -> with(SupportNavigator) { showPricingGeneral() }.apply { link.start() }

            is WalletDestination.WalletDestinationOne -> with(SupportNavigator) { showAbout() }.apply { link.start() }

            is WalletDestination.WalletDestinationFive -> with(SupportNavigator) { showPricingInRental() }.apply { link.start() }

            is WalletDestination.WalletDestinationFour -> with(SupportNavigator) { showHelp() }.apply { link.start() }

            is WalletDestination.WalletDestinationTwo -> with(ContactUsRouter) {
                showContactUs(ContactUsEntryPoint.DEEPLINK)
            }.apply { link.start() }

            is MembershipPass -> with(MembershipPlansContract) { show() }.apply { link.start() }

            is EmailVerification -> with(LoginVerificationNavigator) {
                // Builds the verification from the link's attemptId, using the entry value of the
                // EMAIL type.
                startLoginVerification(
                    AuthVerification(link.attemptId, AuthVerification.Type.EMAIL.entry)
                )
            }.apply { link.start() }

            is WalletDestination.WalletDestinationSix,
            is WalletDestination.WalletDestinationSeven,
            is WalletDestination.WalletDestinationNine,
            is WalletDestination.Wallet,
            is HubSearch,
            is VehicleSearch,
            is MembershipSecretPass -> with(MapScreen) { mapContent() }

            // None opens nothing and is never marked as started.
            TrackedState.None -> {
                /* no-op */
            }
        }
    }

    override fun showUpgradeRequired() {
        // Waits for startImmediateUpdate inside launch. A true result finishes this activity at
        // once; a false one shows the error dialog instead.
        launch {
            val updateStarted = appLinkHandler.startImmediateUpdate(this@BaseDeepLinkActivity)

            if (updateStarted) {
                finish()
            } else {
                showErrorDialog()
            }
        }
    }

    private fun showErrorDialog() {
        // Either button finishes the activity, so it never stays open after the dialog is
        // answered; only the yes button calls openLink first.
        showConfirmDialogRes(
            title = R.string.error,
            message = R.string.error_process_next_start,
            primaryButton = R.string.yes,
            primaryAction = {
                openLink()
                finish()
            },
            secondaryButton = R.string.no,
            secondaryAction = { finish() },
        )
    }

    private companion object
}
