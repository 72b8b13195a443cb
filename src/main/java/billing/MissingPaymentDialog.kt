package billing

import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext
import app.dialogs.showConfirmDialog
import app.view.ext.formatStr
import app.view.ext.getStringOrEmpty
import com.cyvizo.bike.android.R

/**
 * Tells the rider a booking needs a payment method, naming the one on file; continue runs the
 * booking, the second button only closes.
 */
fun ActivityContext.showMissingPaymentDialog(
    methodTitle: String?,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
): AlertDialog? = showConfirmDialog(
    title = methodTitle ?: getStringOrEmpty(R.string.add_payment_method_title),
    message = R.string.booking_requires_payment_method_primary.formatStr(methodTitle.orEmpty()),
    primaryButton = getStringOrEmpty(R.string.button_proceed),
    primaryAction = onContinue,
    secondaryAction = onDismiss,
)
