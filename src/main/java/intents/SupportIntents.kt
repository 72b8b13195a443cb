package intents

import android.content.Intent
import app.core2.Navigator

/**
 * Opens an email app with the support addresses and the subject filled in.
 */
fun Navigator.emailSupport(emailAddresses: Array<String>, subject: String) {
    newIntent()
        .putExtra(Intent.EXTRA_EMAIL, emailAddresses)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .startIntent()
}

/**
 * Opens the dialer with the support number; the user still places the call.
 */
fun Navigator.callSupport(phone: String) {
    dialIntent(phone).startIntent()
}
