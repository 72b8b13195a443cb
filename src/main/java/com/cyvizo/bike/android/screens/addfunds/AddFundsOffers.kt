/*
 * Draws the add-funds offers as selectable rows, plus the button that confirms one. Selection
 * lives in AddFundsUiModel.selectedOffer and changes through vm.selectOffer, which both the row
 * and its radio button call. The button is enabled when an offer is selected and no verification
 * is running, and its click calls vm.refreshWalletState.
 */
package com.cyvizo.bike.android.screens.addfunds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import bike.donkey.core.android.compose.activity.ScreenViewModel
import com.cyvizo.bike.android.R
import designsystem.PrimaryButton
import java.math.BigDecimal

/** The offers to top up with, one row each; tapping a row selects its offer. */
@Composable
fun Offers(model: AddFundsUiModel, vm: AddFundsViewModel, navigator: ScreenViewModel) {
    Column {
        // A radio button is on when its offer equals model.selectedOffer, so the marked row
        // follows the offers' equality rather than their position in the list.
        model.offers.forEach { offer ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { vm.selectOffer(offer) }
                    .padding(MaterialTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio button has its own click handler calling selectOffer, so a tap on the
                // button itself also selects the offer.
                RadioButton(selected = offer == model.selectedOffer, onClick = { vm.selectOffer(offer) })
                // The weight makes the price column take the remaining width, which pushes any tag
                // to the row's end.
                Column(Modifier.weight(1f)) {
                    Text(formatPrice(offer.displayAmount, offer.currency))
                    // The bonus line shows only for a positive bonus
                    if (offer.bonus > BigDecimal.ZERO) {
                        Text(stringResource(R.string.bonus) + " " + formatPrice(offer.bonus, offer.currency))
                    }
                }
                // The tag is drawn only when the offer has one, so a row without a tag has no
                // empty text.
                offer.tag?.let { Text(it) }
            }
        }
    }
}

/** Adds the selected offer's funds; the wallet's currency is checked first. */
@Composable
fun AddFundsButton(model: AddFundsUiModel, vm: AddFundsViewModel) {
    // Enabled needs both conditions; for example, with an offer selected but isVerifying true, the
    // button stays disabled.
    PrimaryButton(
        stringResource(R.string.wallet_add_funds),
        Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.medium),
        enabled = model.selectedOffer != null && !model.isVerifying,
    ) { vm.refreshWalletState() }
}
