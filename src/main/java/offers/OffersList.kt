/*
 * Draws the offers from the caller's state and reports choices back through callbacks. It keeps no
 * selection of its own, so the ticked offer changes only when the caller passes a new
 * selectedOffer. Each offer row and its radio button call onOfferSelected with the same offer. A
 * last row below the offers calls onChangePaymentMethod.
 */
package offers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.spacing
import app.view.ext.formatPrice
import bike.donkey.core.android.model.Wallet
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import java.math.BigDecimal

/**
 * The automatic top-up offers, one selectable row each, and the payment method they are charged to
 * with a link to change it. Rows can be picked only while automatic top-up is on and nothing is
 * being saved.
 */
@Composable
fun OffersList(
    offers: List<Wallet.Offer>,
    selectedOffer: Wallet.Offer?,
    paymentType: PaymentType?,
    isProcessing: Boolean,
    isEnabled: Boolean,
    onOfferSelected: (Wallet.Offer) -> Unit,
    onChangePaymentMethod: () -> Unit,
    contentPadding: PaddingValues,
) {
    // Computed once and used by every row's clickable and radio button, so a row and its button
    // are always enabled or disabled together.
    val selectable = isEnabled && !isProcessing
    Column(Modifier.padding(contentPadding)) {
        // Rows keep the order of the offers list; an empty list leaves only the payment method
        // row.
        offers.forEach { offer ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = selectable) { onOfferSelected(offer) }
                    .padding(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Selection is matched by id, not by object equality, so a fresh copy of the
                // chosen offer still shows as selected.
                RadioButton(
                    selected = offer.id == selectedOffer?.id,
                    onClick = { onOfferSelected(offer) },
                    enabled = selectable,
                )
                // Weight 1 gives the texts all the width left after the radio button.
                Column(Modifier.weight(1f)) {
                    Text(formatPrice(offer.displayAmount, offer.currency))
                    // The bonus line appears only for a bonus above zero; a zero bonus shows the
                    // amount alone.
                    if (offer.bonus > BigDecimal.ZERO) {
                        Text(stringResource(R.string.bonus) + " " + formatPrice(offer.bonus, offer.currency))
                    }
                }
            }
        }
        // This row has no enabled flag, so the payment method can be changed even while saving or
        // with top-up off.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onChangePaymentMethod)
                .padding(MaterialTheme.spacing.small),
        ) {
            // Shows the label of the chosen payment type, or the generic payment methods text when
            // paymentType is null.
            Text(
                paymentType?.let { stringResource(it.labelResId) } ?: stringResource(R.string.payment_methods),
                Modifier.weight(1f),
            )
        }
    }
}
