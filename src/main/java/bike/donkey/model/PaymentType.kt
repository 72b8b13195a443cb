/*
 * Ties each server payment-method string to a name string, an icon and an enabled flag, and
 * resolves strings through a lookup map built once from all the values.
 */
package bike.donkey.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class PaymentType(
        val entry: String,
        @StringRes val nameRes: Int,
        @DrawableRes val iconRes: Int,
        val isEnabled: Boolean = true) {
    CARD(
            entry = "credit_card",
            nameRes = R.string.payment_method_card,
            iconRes = R.drawable.card_img
    ),
    PAYPAL(
            entry = "paypal",
            nameRes = R.string.payment_method_paypal,
            iconRes = R.drawable.paypal_img
    ),
    IDEAL(
            entry = "ideal",
            nameRes = R.string.payment_method_ideal,
            iconRes = R.drawable.ideal_img,
            isEnabled = false
    );

    companion object {
        /**
         * If two constants shared an entry, associateBy would keep the last one.
         */
        private val map = values().associateBy { it.entry }
        val DEFAULT = CARD

        /**
         * "paypal" gives PAYPAL, while null or "bank" gives CARD.
         */
        fun fromEntry(entry: String?) = map[entry] ?: DEFAULT
    }
}
