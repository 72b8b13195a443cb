package validation

import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.payment.methods.PaymentType

/**
 * A stored card the server sends without its brand was saved in an older format and has to be
 * entered again.
 */
fun PaymentMethod.needsUpdate(): Boolean = info != null && (type as? PaymentType.Card)?.let { it.brand == null } == true
