/*
 * Draws a wallet card: a balance header on top, then one lower section picked from the loading
 * flag, whether a payment method exists, and the payment kind. WalletBox is the only entry that
 * reads the whole WalletUiModel and passes parts of it down to private pieces that only render.
 * Every button and link navigates through the ScreenViewModel's navController or, for help, its
 * viewNavigation. BalanceElement is shared by the classic balance split and the auto top-up offer
 * split, so both show an amount over an uppercase caption at equal widths. Apart from the
 * remembered Lottie composition, no composable here holds state of its own.
 */
package app.wallet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.FlatButton
import app.compose.PriceBig
import app.compose.PriceSmall
import app.compose.TextButton
import androidx.compose.material3.VerticalDivider
import app.compose.body2
import app.compose.caption1
import app.compose.detailBackground
import app.compose.header4
import app.compose.lightBlueGrey
import app.compose.lightGrey
import app.compose.paleGrey
import app.compose.spacing
import app.compose.xxSmall
import app.compose.veryLightBlue
import help.AccountSection
import app.util.TotalCalc
import bike.donkey.core.android.compose.activity.ScreenViewModel
import bike.donkey.core.android.model.Wallet
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.addfunds.AddFundsScreen
import com.cyvizo.bike.android.screens.payment.PaymentMethodsScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentMethod
import com.cyvizo.bike.android.screens.support.SupportNavigator
import com.cyvizo.bike.android.screens.wallet.elmelin.ElmeLinScreen
import dev.olshevski.navigation.reimagined.navigate
import java.math.BigDecimal
import java.util.Currency

/**
 * Root of the wallet card, recomposed from a WalletUiModel whose fields decide the section shown
 * under the balance.
 */
@Composable
fun WalletBox(
    model: WalletUiModel,
    navHolder: ScreenViewModel,
) {
    Surface(
        modifier = Modifier.padding(all = MaterialTheme.spacing.medium),
        color = MaterialTheme.colors.lightGrey,
        elevation = MaterialTheme.spacing.xxSmall,
    ) {
        Column {
            Balance(model, navHolder)
            // Branch order matters: while loading, only the balance shows, even if a payment
            // method is set. A null payment method always shows the empty state before the payment
            // kind is checked, so the later branches see a non-null method. The when has no else,
            // so a payment kind other than the two listed shows nothing below the balance.
            when {
                model.isLoading -> {}
                model.paymentMethod == null -> {
                    EmptySection(model, navHolder)
                }
                model.paymentKind == WalletUiModel.PaymentKind.BANK_PAYMENT -> {
                    PaymentMethodSection(model.paymentMethod, navHolder)
                }
                model.paymentKind == WalletUiModel.PaymentKind.CLASSIC -> {
                    // For CLASSIC, the auto top-up flag picks between the current offer split and
                    // the sign-up prompt.
                    if (model.isElmeLinEnabled) {
                        EnabledElmeLinSection(model.elmeLinOffer, navHolder)
                    } else {
                        DisabledElmeLinSection(navHolder)
                    }
                }
            }
        }
    }
}

/**
 * Shows the total balance, an add-funds button when a payment method exists, and for CLASSIC also
 * the deposited/bonus split.
 */
@Composable
private fun Balance(
    uiModel: WalletUiModel,
    navHolder: ScreenViewModel,
) {
    Surface {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
                    .padding(all = MaterialTheme.spacing.medium),
            ) {
                header4(stringResource(R.string.wallet_total_balance_title).uppercase(), Modifier.padding(horizontal = MaterialTheme.spacing.medium))
                PriceBig(
                    uiModel.total,
                    uiModel.currency,
                    true,
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                )
                // Without a payment method the button is left out here, and adding funds starts
                // from the empty section's own button.
                uiModel.paymentMethod?.let {
                    FlatButton(
                        text = stringResource(R.string.wallet_add_funds),
                        onClick = {
                            navHolder.navController.navigate(AddFundsScreen(mode = AddFundsScreen.Mode.OffersOnly))
                        },
                        backgroundPainter = painterResource(R.drawable.title_icon_wallet_funds),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = MaterialTheme.spacing.medium)
                    )
                }
            }

            // Only CLASSIC wallets split the total into deposited and bonus. Bank payment wallets
            // show the total alone.
            if (uiModel.paymentKind == WalletUiModel.PaymentKind.CLASSIC) {
                Divider(color = MaterialTheme.colors.lightBlueGrey)
                BalanceDetail(uiModel)
            }
        }
    }
}

/**
 * Splits the balance into deposited and bonus halves, with a divider between them.
 */
@Composable
private fun BalanceDetail(
    uiModel: WalletUiModel,
) {
    // height(IntrinsicSize.Min) makes the row as tall as its tallest child, so the VerticalDivider
    // stretches to that height and not to the full parent. heightIn caps the row at 88dp.
    Row(
        modifier = Modifier
            .heightIn(max = 88.dp)
            .height(IntrinsicSize.Min)
            .background(MaterialTheme.colors.detailBackground)
            .padding(all = MaterialTheme.spacing.medium),
    ) {
        BalanceElement(
            scope = this,
            amount = uiModel.deposited,
            currency = uiModel.currency,
            label = stringResource(R.string.deposited),
        )
        VerticalDivider(
            color = MaterialTheme.colors.lightBlueGrey,
        )
        BalanceElement(
            scope = this,
            amount = uiModel.bonus,
            currency = uiModel.currency,
            label = stringResource(R.string.bonus),
        )
    }
}

/**
 * Takes the RowScope as a plain parameter because weight exists only inside RowScope. That lets it
 * be called from any Row body that passes this.
 */
@Composable
private fun BalanceElement(
    scope: RowScope,
    amount: BigDecimal,
    currency: Currency?,
    label: String,
) {
    // weight(1f) comes before padding, so each element first takes an equal share of the row's
    // width and pads inside it. With two elements each gets half.
    Column(
        modifier = with(scope) { Modifier.weight(1f) }
            .padding(horizontal = MaterialTheme.spacing.medium),
    ) {
        PriceSmall(
            amount,
            currency,
            true,
        )
        caption1(label.uppercase())
    }
}

/**
 * Empty state for a wallet with no payment method, with an image, title, description and one call
 * to action.
 */
@Composable
private fun EmptySection(
    uiModel: WalletUiModel,
    navHolder: ScreenViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.medium,
                end = MaterialTheme.spacing.medium,
                bottom = MaterialTheme.spacing.medium,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // fillMaxWidth(0.6f) with aspectRatio(1f) gives a square 60% of the column's width.
        // ContentScale.Inside shrinks a larger drawable to fit but never scales a smaller one up.
        Image(
            painter = painterResource(R.drawable.wallet_empty_icon),
            contentDescription = stringResource(R.string.wallet_empty_tittle),
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .aspectRatio(1f)
                .padding(all = MaterialTheme.spacing.extraSmall),
            contentScale = ContentScale.Inside,
        )

        header4(stringResource(R.string.wallet_empty_tittle))

        body2(
            text = stringResource(R.string.wallet_empty_description),
            modifier = Modifier.padding(top = MaterialTheme.spacing.large),
            textAlign = TextAlign.Center,
        )

        FlatButton(
            text = stringResource(R.string.wallet_add_funds),
            onClick = {
                // Without a payment method the user has to add one before adding funds
                when (uiModel.paymentMethod?.type) {
                    // paymentMethod?.type is null both when there is no method and when the method
                    // has no type. Either case opens the payment method list, the same route as
                    // the edit button in PaymentMethodSection.
                    null -> navHolder.navController.navigate(PaymentMethodsScreen(true))
                    else -> navHolder.navController.navigate(AddFundsScreen(mode = AddFundsScreen.Mode.OffersOnly))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MaterialTheme.spacing.medium)
        )
    }
}

/**
 * Prompt for a CLASSIC wallet without auto top-up, offering sign-up and a help link.
 */
@Composable
private fun DisabledElmeLinSection(
    navHolder: ScreenViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.spacing.medium,
                end = MaterialTheme.spacing.medium,
                bottom = MaterialTheme.spacing.medium,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition is remembered, so it loads once per composition and not on each
        // recomposition. It stays null until loaded, and the animation draws nothing until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.no_auto_top_up_chargers))
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxWidth(fraction = 0.6f)
                .aspectRatio(1f),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Inside,
        )

        header4(stringResource(R.string.wallet_no_auto_top_up_title))

        body2(
            text = stringResource(R.string.wallet_no_auto_top_up_learn_more, 0),
            modifier = Modifier.padding(top = MaterialTheme.spacing.large),
            textAlign = TextAlign.Center,
        )

        FlatButton(
            text = stringResource(R.string.automatically_top_up),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MaterialTheme.spacing.medium),
            onClick = {
                navHolder.navController.navigate(ElmeLinScreen)
            },
        )

        body2(
            text = stringResource(R.string.how_does_this_work),
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.medium)
                .clickable {
                    // If viewNavigation is null, the tap does nothing. with(SupportNavigator)
                    // brings showWallet into scope as an extension on the navigation object,
                    // opening the auto top-up help page.
                    navHolder.viewNavigation?.let {
                        with(SupportNavigator) { it.showWallet(AccountSection.WALLET_AUTO_TOPUP) }
                    }
                },
            textColor = MaterialTheme.colors.veryLightBlue,
        )
    }
}

/**
 * Shows the current auto top-up offer once it is enabled: a header with a change button, then the
 * offer's amount and bonus.
 */
@Composable
fun EnabledElmeLinSection(
    elmeLinOffer: Wallet.Offer?,
    navHolder: ScreenViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialTheme.spacing.small,
                    top = MaterialTheme.spacing.medium,
                    end = MaterialTheme.spacing.medium,
                ),
        ) {
            // The text column takes weight(1f), so the button keeps its wrapped width and the text
            // wraps into the space left.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = MaterialTheme.spacing.large),
            ) {
                header4(stringResource(R.string.auto_top_up_title).uppercase())

                body2(
                    text = stringResource(R.string.wallet_auto_top_up_encourage_message, 0),
                    textColor = MaterialTheme.colors.paleGrey,
                )
            }

            FlatButton(
                text = stringResource(R.string.automatically_top_up),
                modifier = Modifier.wrapContentWidth(),
                shape = RoundedCornerShape(50),
                onClick = {
                    navHolder.navController.navigate(ElmeLinScreen)
                },
            )
        }

        // Uses the same intrinsic-height trick as BalanceDetail so the divider matches the taller
        // element. It also centres both elements vertically.
        Row(
            modifier = Modifier
                .heightIn(max = 88.dp)
                .height(IntrinsicSize.Min)
                .padding(all = MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BalanceElement(
                scope = this,
                amount = TotalCalc.amount(elmeLinOffer?.amount),
                currency = elmeLinOffer?.currency,
                label = stringResource(R.string.wallet_elmelin_offer_labels_amount),
            )
            VerticalDivider(
                color = MaterialTheme.colors.lightBlueGrey,
            )
            BalanceElement(
                scope = this,
                amount = TotalCalc.amount(elmeLinOffer?.bonus),
                currency = elmeLinOffer?.currency,
                label = stringResource(R.string.bonus),
            )
        }
    }
}

/**
 * Row for a bank payment wallet showing the current method's icon and text, with a button to
 * manage methods.
 */
@Composable
fun PaymentMethodSection(
    paymentMethod: PaymentMethod,
    navHolder: ScreenViewModel,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = MaterialTheme.spacing.medium,
                vertical = MaterialTheme.spacing.large
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription comes from the method type's label, so screen readers announce the
        // kind of method and not the icon.
        Image(
            painter = painterResource(id = paymentMethod.iconRes),
            contentDescription = stringResource(paymentMethod.type.labelResId),
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.large)
                .size(MaterialTheme.spacing.x6),
            contentScale = ContentScale.FillHeight,
        )
        body2(paymentMethod.toDisplayString())
        // The weighted Spacer takes all free width and pushes the edit button to the row's end
        // edge whatever the text length.
        Spacer(Modifier.weight(1f))
        TextButton(
            text = stringResource(R.string.wallet_edit_add_new),
            backgroundColor = Color.White,
            onClick = {
                navHolder.navController.navigate(PaymentMethodsScreen(true))
            },
        )
    }
}
