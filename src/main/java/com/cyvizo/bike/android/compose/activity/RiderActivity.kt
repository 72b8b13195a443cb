/*
 * Hosts rider screens in one activity and ties injected helpers to its lifecycle. onCreate
 * attaches pushHandler and preferences and registers tracker, and onDestroy unregisters tracker.
 * On each onResume, the started state from session goes through handleDeepLink, which chooses a
 * screen-opening call. onActivityResult offers results to router first. navigator() asks router
 * for an immediate update. The companion functions delegate to openScreen on a Navigator, which
 * starts this activity with the screen and a modal flag and picks the transition from that flag.
 */
package com.cyvizo.bike.android.compose.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.compose.screen.ComposeActivity
import app.core2.Navigator
import app.donkey.state.EmailVerification
import app.donkey.state.HubSearch
import app.donkey.state.MembershipPass
import app.donkey.state.MembershipSecretPass
import app.donkey.state.TrackedState
import app.donkey.state.VehicleSearch
import app.donkey.state.WalletDestination.WalletDestinationEight
import app.donkey.state.WalletDestination.WalletDestinationFive
import app.donkey.state.WalletDestination.WalletDestinationFour
import app.donkey.state.WalletDestination.WalletDestinationNine
import app.donkey.state.WalletDestination.WalletDestinationOne
import app.donkey.state.WalletDestination.WalletDestinationSeven
import app.donkey.state.WalletDestination.WalletDestinationSix
import app.donkey.state.WalletDestination.WalletDestinationTen
import app.donkey.state.WalletDestination.WalletDestinationThree
import app.donkey.state.WalletDestination.WalletDestinationTwo
import app.donkey.state.WalletDestination.Wallet
import app.donkey.state.start
import app.extras.Extras
import app.payment.adyen.StripePaymentConfirmer.StripePaymentConfirmerProvider
import app.update.InAppUpdater
import app.rental4.DeepLinkHandler
import bike.donkey.core.android.model.AuthVerification
import bike.donkey.core.model.ContactUsEntryPoint
import checks.orFalse
import com.cyvizo.bike.android.compose.RiderScreen
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.free_ride.FreeRideContract
import com.cyvizo.bike.android.screens.login_verification.LoginVerificationNavigator
import com.cyvizo.bike.android.screens.map.MapScreen
import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import com.cyvizo.bike.android.screens.support.SupportNavigator
import errors.ErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import membership.plans.MembershipPlansContract
import org.koin.android.ext.android.inject
import app.activity.ActivityTracker

public class RiderActivity : ComposeActivity("com.cyvizo.bike.android") {
  private val router: InAppUpdater by inject()
  private val session: DeepLinkHandler by inject()
  private val preferences: ErrorHandler by inject()
  private val tracker: ActivityTracker by inject()
  private val pushHandler: StripePaymentConfirmerProvider by inject()

  /**
   * Runs on every resume, so one state object can arrive more than once. The hasStarted check on
   * the link is part of what limits repeat handling.
   */
  private fun handleDeepLink(link: TrackedState.StartableState) {

    // The cast gives null when the current screen is not a RiderScreen. The let block only
    // compares isBottomNavVisible for a RiderScreen.
    val currentFragment = getCurrentScreen() as? RiderScreen
    if (!currentFragment?.let {
        it.isBottomNavVisible == false
      }.orFalse() && link.hasStarted.not()) {

      // In most branches, start() runs on the link after the navigation call returns. States that
      // match no branch fall to else and do nothing.
      when (link) {
        is MembershipPass -> with(MembershipPlansContract) { show() }.apply { link.start() }
        is HubSearch, is MembershipSecretPass, is VehicleSearch -> with(MapScreen) { mapContent() }
        is EmailVerification -> with(LoginVerificationNavigator) {
          startLoginVerification(
          AuthVerification(link.attemptId, AuthVerification.Type.EMAIL.entry)
        ) }.apply { link.start() }
        is WalletDestinationOne -> with(SupportNavigator) { showAbout() }.apply { link.start() }
        is WalletDestinationTen -> with(DashboardScreen) { show() }.apply { link.start() }
        is WalletDestinationTwo -> with(ContactUsRouter) { showContactUs(
          ContactUsEntryPoint.DEEPLINK
        ) }.apply { link.start() }
        is WalletDestinationThree -> FreeRideContract.launch(this).apply { link.start() }
        is WalletDestinationFour -> with(SupportNavigator) { showHelp() }.apply { link.start() }
        is WalletDestinationFive -> with(SupportNavigator) { showHowItWorks() }.apply { link.start() }
        is WalletDestinationSeven,
        is WalletDestinationNine,
        is WalletDestinationSix,
        is Wallet,
        -> with(MapScreen) { mapContent() }
        is WalletDestinationEight -> with(SupportNavigator) { showPricingGeneral() }.apply {
          link.start()
        }
        else -> Unit
      }
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // If router reports the result as its own, it is consumed there. Only otherwise does the
    // superclass see it.
    if (!router.onActivityResult(this, requestCode, resultCode)) {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // super.onCreate runs first, so the activity is set up before the helpers receive it.
    super.onCreate(savedInstanceState)
    pushHandler.attach(this)
    tracker.register(this)
    preferences.attach(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    // This undoes the register call made in onCreate.
    tracker.unregister()
  }

  /**
   * The Job runs in lifecycleScope, which cancels it when the activity is destroyed. Inside
   * launch, this@RiderActivity is needed because a bare this would be the coroutine scope.
   */
  override fun navigator(): Job = lifecycleScope.launch {
    // If the immediate update starts, the activity finishes. Otherwise the upgrade dialog is
    // shown.
    if (router.startImmediateUpdate(this@RiderActivity)) {
      finish()
    } else {
      showUpgradeDialog()
    }
  }

  override fun onResume() {
    super.onResume()
    handleDeepLink(session.getStartedState())
  }

  companion object {
    /**
     * Without this JVM name, the function would clash with the extension Navigator.openScreen
     * below. Both compile to openScreen(Navigator, RiderScreen, Function2) in the companion.
     */
    @JvmName("openScreenFrom")
    fun openScreen(view: Navigator, screen: RiderScreen, result: ((Int, Extras) -> Unit)? = null) = view.openScreen(screen, result)
    fun showScreen(view: Navigator, screen: RiderScreen, result: ((Int, Extras) -> Unit)? = null) = view.openScreen(screen, result)
    fun startForResult(view: Navigator, screen: RiderScreen, result: ((Int, Extras) -> Unit)? = null) = view.openScreen(screen, result)
    fun Navigator.showScreen(screen: RiderScreen) = openScreen(screen)

    fun Navigator.openScreen(
      screen: RiderScreen,
      result: ((Int, Extras) -> Unit)? = null
    ) {
      // The intent carries the screen under "screen" and isModal() under "is_popup". For example,
      // a modal screen slides in from the bottom while the caller holds, and any other screen
      // slides in from the right as the caller slides out to the left.
      intentTo(RiderActivity::class)
        .withExtra("screen" to screen)
        .withExtra("is_popup" to screen.isModal())
        .startActivityWithCallbacks(result)
        .run {
          // Enter and exit animation resources
          if (screen.isModal()) overrideTransition(
            com.cyvizo.bike.android.R.anim.slide_in_from_bottom,
            com.cyvizo.bike.android.R.anim.hold
          )
          else overrideTransition(
            com.cyvizo.bike.android.R.anim.slide_in_right,
            com.cyvizo.bike.android.R.anim.slide_out_left
          )
        }
    }
  }
}
