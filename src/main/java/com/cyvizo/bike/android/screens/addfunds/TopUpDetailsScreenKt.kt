/*
 * Shows the details of a wallet top-up. `TopUpDetails` gets a `TopUpViewModel` from Koin, starts
 * the top-up once and redraws from the view model's state flow. The header bar either pops back or
 * opens `WalletFaqScreen` with the same payment type. The body fades between a message for no
 * payment methods, a spinner, and the `PriceBreakdown` list, depending on `model.state`.
 * `PriceBreakdown` only lays out values already in the model, all priced in `model.currency`.
 */
package com.cyvizo.bike.android.screens.addfunds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.background
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.animation.Crossfade
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cyvizo.bike.android.R
import app.compose.PopupHeaderBar
import app.compose.PriceBody
import app.compose.PriceHeader4
import app.compose.blueyGrey
import app.compose.body
import app.compose.caption1
import app.compose.header4
import app.compose.spacing
import app.compose.screen.LocalNavHolder
import com.cyvizo.bike.android.screens.addfunds.faq.WalletFaqScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import org.koin.androidx.compose.koinViewModel

@Composable
fun PriceBreakdown(model: TopUpDetailsUiModel) {
    // The list holds a balance header, one entry per item and a total row. With three items, that
    // makes five entries in all.
    LazyColumn(
        contentPadding = PaddingValues(all = MaterialTheme.spacing.large),
    ) {
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 48.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_wallet_hollow),
                    contentDescription = null,
                )
                Spacer(Modifier.width(MaterialTheme.spacing.medium))
                header4(
                    stringResource(R.string.balance_section_title)
                )
                // The weighted spacer pushes the price to the end of the row. The fixed 8dp spacer
                // after it keeps a gap even when the title takes up the whole width.
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.width(8.dp))
                PriceHeader4(model.balance, model.currency)
            }
            Divider()
        }
        // Rows are built by index into `model.items`. The `contentType` lambda returns null for
        // every row, so all of them share one content type.
        items(
            model.items.size,
            contentType = { null }) { page ->

            val item = model.items[page]
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = MaterialTheme.spacing.medium)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    body(
                        item.label
                    )
                    // The caption line is drawn only when the hint has non-whitespace text, so a
                    // blank hint leaves a single-line row.
                    if (item.hint.isNotBlank()) {
                        caption1(
                            item.hint,
                            color = MaterialTheme.colors.blueyGrey
                        )
                    }
                }
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.width(8.dp))
                PriceBody(item.price, model.currency)
            }


            // A divider follows every item row, including the last one. That line, plus the
            // divider under the header, separates the sections.
            Divider()
        }
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = MaterialTheme.spacing.medium)
            ) {
                body(
                    text = stringResource(R.string.total),
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.width(8.dp))
                // The total is shown as `model.total` and is not summed from the item prices here,
                // so the model must keep the two consistent.
                PriceBody(
                    model.total,
                    model.currency,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

}

@Composable
fun TopUpDetails(
    paymentType: PaymentType?,
    mode:AddFundsScreen.Mode
) {
    val viewModel = koinViewModel<TopUpViewModel>()
    // `LaunchedEffect(Unit)` runs once when this composable enters composition, not on
    // recomposition. A changed `mode` or `paymentType` does not restart the top-up while the
    // screen stays shown. The first argument is true only for `Mode.Default`.
    LaunchedEffect(Unit) {
       viewModel.startTopUp(mode == AddFundsScreen.Mode.Default,paymentType)
    }
    // Delegating to `collectAsState` makes each new state emitted by the view model recompose this
    // screen.
    val model by viewModel.state
        .collectAsState()
    val screenViewModel = LocalNavHolder.current


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        PopupHeaderBar(
            onBackPressed = { screenViewModel.navController.pop() },
            onNavigationPressed = {
                screenViewModel.navController.navigate(
                    WalletFaqScreen(paymentType)
                )
            },
            title = stringResource(R.string.fre_screen_title)
        )
        // `weight(1f)` gives the crossfade all the height left under the header. The fade runs
        // whenever `model.state` changes.
        Crossfade(model.state,modifier = Modifier.weight(1f)) { state ->
            when (state) {
                TopUpDetailsUiModel.TopUpState.EMPTY -> body(
                    stringResource(R.string.no_payment_methods),
                    modifier = Modifier.padding(all = MaterialTheme.spacing.large)
                )

                TopUpDetailsUiModel.TopUpState.LOADING -> Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                )
                {
                    CircularProgressIndicator(color = MaterialTheme.colors.secondary)
                }

                TopUpDetailsUiModel.TopUpState.LOADED -> PriceBreakdown(model)
                else -> {}
            }
        }

    }

}
