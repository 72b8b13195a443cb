package app.screens

import android.app.Activity
import app.core2.ActivityContext
import app.extras.Extras
import app.extras.extrasOf
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod

/**
 * How a form screen ended, handed back to its opener as the activity result: a selected method
 * comes with result code 1 and the method under "PAYMENT_METHOD".
 */
sealed class ScreenOutcome(val resultCode: Int, val extras: Extras? = null)

data object CancelledResult : ScreenOutcome(Activity.RESULT_CANCELED)

data object FailedResult : ScreenOutcome(Activity.RESULT_FIRST_USER + 1)

class SelectedResult(paymentMethod: PaymentMethod) :
    ScreenOutcome(Activity.RESULT_FIRST_USER, paymentMethod.extrasOf("PAYMENT_METHOD"))

/** Finishes the screen with the outcome's result code and extras. */
fun ActivityContext.postResult(result: ScreenOutcome) = finishWithResult(result.resultCode, result.extras)
