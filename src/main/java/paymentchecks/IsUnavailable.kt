package paymentchecks

import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType

/**
 * True when there is nothing to show for this method: no stored details, and not a wallet type
 * (those show their own label).
 */
fun PaymentMethod.isUnavailable(): Boolean = info == null && type !is PaymentType.Wallet
