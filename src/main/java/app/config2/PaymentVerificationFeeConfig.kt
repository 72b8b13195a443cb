/*
 * Finds the verification fee for a currency in a JSON list read from payment_verification_fees. It
 * returns a default PaymentVerificationFee when parsing fails or no entry matches.
 */
package app.config2

import bike.donkey.core.android.model.PaymentVerificationFee
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Currency

class PaymentVerificationFeeConfig(private val config: ConfigSource) {
    private val moshi = Moshi.Builder()
        .build()

    fun findVerificationFee(currency: Currency?): PaymentVerificationFee {
        try {
            val fees = moshi
                .adapter<List<PaymentVerificationFee>>(Types.newParameterizedType(List::class.java, PaymentVerificationFee::class.java))
                .let { it.fromJson(config.getString2("payment_verification_fees")) }
                ?: throw NullPointerException()

            // A null currency matches only entries whose currencyCode is null. A missing match is
            // thrown and caught like a parse error.
            return fees.find { it.currencyCode == currency?.currencyCode } ?: throw NullPointerException()
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Every failure, whether in parsing or lookup, returns a fee built with its default
            // constructor.
            return PaymentVerificationFee()
        }
    }

    private companion object
}
