package app.rental4

import org.json.JSONObject
import timber.log.Timber

/** Leaves a trace of the payment method a payment is sent with: its type only, never card data. */
object EventProperties {
    fun logPaymentMethod(details: JSONObject) {
        Timber.i("Paying with payment method %s", details.optString("type"))
    }
}
