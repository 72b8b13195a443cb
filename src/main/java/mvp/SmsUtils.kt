package mvp

import android.content.Intent
import android.net.Uri
import app.core2.Navigator

/**
 * Opens the SMS app with the message filled in
 */
fun sendSms(navigator: Navigator, message: String) = with(navigator) {
  Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", message).startActivityWithCallbacks()
}
