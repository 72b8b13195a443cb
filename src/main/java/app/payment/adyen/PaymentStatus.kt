/*
 * Extension helpers that classify a nullable wallet payment status: Authorized and Received count
 * as paid, and only Authorized counts as authorized. A failure message is built for Refused, or
 * for any status when an error reason is given.
 */
@file:SuppressLint("RestrictedApi")

package app.payment.adyen

import android.annotation.SuppressLint
import app.payment.adyen.WalletFlow.PaymentStatus
import app.view.ext.capitalizeFirst
import app.view.ext.getStringOrEmpty
import com.cyvizo.bike.android.R

fun WalletFlow.PaymentStatus?.isPaid(): Boolean {
    return this != null && this in arrayOf(PaymentStatus.Authorized, PaymentStatus.Received)
}

fun WalletFlow.PaymentStatus?.isAuthorized(): Boolean {
    return this != null && this in arrayOf(PaymentStatus.Authorized)
}

fun WalletFlow.PaymentStatus?.failureMessage(errorReason: String?): String? {
    return when {
        this == PaymentStatus.Refused -> getStringOrEmpty(R.string.payment_error_refused)
        // Refused takes precedence over a reason; the reason follows two HTML line breaks, so the
        // result is meant for HTML rendering.
        errorReason != null -> getStringOrEmpty(R.string.payment_error_with_reason) + "<br><br>" + errorReason.capitalizeFirst()
        else -> null
    }
}
