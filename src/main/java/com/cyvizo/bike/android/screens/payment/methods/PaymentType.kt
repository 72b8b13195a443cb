/*
 * Defines the closed set of payment types. Each type has an entry string, a label string resource
 * and an icon drawable resource. All of them are parcelled by kotlinx.parcelize. Card is the only
 * class and holds an optional brand that chooses its icon; PayPal and the wallets are single
 * objects. Wallet groups the bank or wallet methods. Its RESOLVER maps a Payment.WalletType to one
 * of those objects, and aliases lists the alternative entry strings.
 */
package com.cyvizo.bike.android.screens.payment.methods

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import bike.donkey.core.android.model.Payment
import com.cyvizo.bike.android.R
import kotlinx.parcelize.Parcelize
import java.util.Locale

sealed interface PaymentType : Parcelable {
    val entry: String
    @get:StringRes
    val labelResId: Int
    @get:DrawableRes
    val iconResId: Int

    @Parcelize
    data class Card(val brand: String? = null) : PaymentType {

        override val entry: String = "card"
        override val labelResId: Int = R.string.payment_method_card
        /**
         * Locale.ROOT keeps the upper-casing free of device-locale rules, so "visa" and "Visa"
         * both match VISA. A null or unknown brand falls back to ic_credit_card. Only brand is a
         * constructor property, so this value is worked out again each time a Card is built.
         */
        override val iconResId = when (brand?.uppercase(Locale.ROOT)) {
            "VISA" -> R.drawable.ic_visa
            "AMERICAN EXPRESS" -> R.drawable.ic_amex
            "MASTERCARD" -> R.drawable.ic_mc
            else -> R.drawable.ic_credit_card
        }

        private companion object
    }

    @Parcelize
    data object PayPal : PaymentType {
        override val entry: String = "paypal"
        override val labelResId: Int = R.string.payment_method_paypal
        override val iconResId: Int = R.drawable.ic_payment_paypal
    }

    sealed interface Wallet : PaymentType {

        /**
         * By default a wallet's only alias is its entry. An override replaces this list rather
         * than adding to it.
         */
        val aliases: Array<String> get() = arrayOf(entry)

        companion object RESOLVER {

            // Each WalletType with a branch here maps to its object. Any other value makes error
            // throw an IllegalStateException that names the type.
            fun resolve(entry: String): Wallet {
                val type = Payment.WalletType.fromEntry(entry)
                return when (type) {
                    Payment.WalletType.IDEAL -> PaymentType.IDeal
                    Payment.WalletType.BANCONTACT -> PaymentType.Bancontact
                    Payment.WalletType.GIROPAY -> PaymentType.GiroPay
                    Payment.WalletType.SOFORT -> PaymentType.Sofort
                    Payment.WalletType.KLARNA -> PaymentType.Klarna
                    else -> error("Unsupported bank payment wallet method: $type")
                }
            }
        }
    }

    @Parcelize
    data object IDeal : Wallet {

        override val entry: String = "ideal"
        override val labelResId: Int = R.string.payment_method_ideal
        override val iconResId: Int = R.drawable.ic_payment_ideal
    }

    @Parcelize
    data object GiroPay : Wallet {

        override val entry: String = "giropay"
        override val labelResId: Int = R.string.payment_method_giropay
        override val iconResId: Int = R.drawable.ic_payment_giropay
    }

    @Parcelize
    data object Sofort : Wallet {

        override val entry: String = "sofort"
        override val labelResId: Int = R.string.payment_method_sofort
        override val iconResId: Int = R.drawable.ic_payment_sofort

        /**
         * This override means "sofort" itself is not among Sofort's aliases.
         */
        override val aliases: Array<String> get() = arrayOf("directEbanking")
    }

    @Parcelize
    data object Klarna : Wallet {

        override val entry: String = "klarna"
        override val labelResId: Int = R.string.payment_method_klarna
        override val iconResId: Int = R.drawable.ic_payment_klarna

        override val aliases: Array<String> get() = arrayOf("klarna_paynow")
    }

    @Parcelize
    data object Bancontact : Wallet {

        override val entry: String = "bancontact"
        override val labelResId: Int = R.string.payment_method_bancontact
        override val iconResId: Int = R.drawable.ic_payment_bancontact

        /**
         * Both strings replace the default, so "bancontact" is not in this list.
         */
        override val aliases: Array<String> get() = arrayOf("bcmc", "bcmc_mobile")
    }
}
