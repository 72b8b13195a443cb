/*
 * Builds a card-type Payment from Stripe card parameters, keeping the brand display name and the
 * card's last4.
 */
package app.donkey.state

import bike.donkey.core.android.model.Payment
import com.stripe.android.model.CardParams

fun CardParams.toCardPayment() =
    Payment(brand = brand.displayName, typeEntry = Payment.Type.CARD.entry, info = last4)
