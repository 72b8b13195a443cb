/*
 * Extension helpers that launch activities. They map custom-scheme deep links to screens, open the
 * app settings page after a confirmation dialog, and build dial, email and share intents. The
 * settings page, dial, email and share launches go through startActivityWithCallbacks. The link
 * handlers call their target screens directly.
 */
package mvp

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import bike.donkey.core.model.ContactUsEntryPoint
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.support.SupportNavigator
import app.core2.ActivityContext
import app.core2.Navigator
import app.core2.startActivityWithCallbacks
import app.dialogs.showConfirmDialogRes
import app.format.CustomLinkHandler
import app.membership.active.MembershipNavigator
import membership.plans.MembershipPlansContract

/**
 * Builds a new set on each call. Each handler matches one exact link and runs its screen call
 * inside that navigator object's scope. The contact-support link is tagged WALLET_CURRENCY_CHANGE
 * rather than a support-specific entry point.
 */
fun Navigator.deepLinkHandlers(): Set<CustomLinkHandler> = setOf(
  CustomLinkHandler(link = "donkey://just-ride-pricing") {
    with(SupportNavigator) { showPricingJustRide() }
  },
  CustomLinkHandler(link = "donkey://active-membership") {
    with(MembershipNavigator) { navigateToMembership() }
  },
  CustomLinkHandler(link = "donkey://membership-plans") {
    with(MembershipPlansContract) { show() }
  },
  CustomLinkHandler(link = "donkey://contact-support") {
    with(ContactUsRouter) { showContactUs(ContactUsEntryPoint.WALLET_CURRENCY_CHANGE) }
  },
)

// Asks for confirmation, then opens this app's page in the system settings.
fun ActivityContext.openAppSettings() {
  showConfirmDialogRes(
    title = R.string.permission_title,
    message = R.string.permission_text,
    primaryButton = R.string.ok,
    primaryAction = {
      val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.parse("package:com.cyvizo.bike.android")
      ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      startActivityWithCallbacks(intent)
    }
  )
}

fun Navigator.dialPhone(phoneNumber: String) {
  startActivityWithCallbacks(dialIntent(phoneNumber))
}

fun Navigator.sendEmail(
  recipients: Array<String> = arrayOf(),
  subject: String? = null,
  body: String? = null
) {
  // Recipients defaults to an empty array, so the email screen can open with no address filled in.
  startActivityWithCallbacks(
    newIntent()
      .withExtra(Intent.EXTRA_EMAIL to recipients)
      .withExtra(Intent.EXTRA_SUBJECT to subject)
      .withExtra(Intent.EXTRA_TEXT to body)
  )
}

fun Navigator.shareText(text: String) {
  startActivityWithCallbacks(
    createFallbackIntent()
      .withExtra(Intent.EXTRA_TEXT to text)
  )
}
