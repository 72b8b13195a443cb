/*
 * Shows a profile screen with a header that navigates back, rows for email, phone and payment
 * method, and a danger section with account deletion, all drawn by one shared MenuItem row. Row
 * labels, loading shimmer, click availability and the pending dialog all come from the uiState
 * flow of PaymentMethodsViewModel. Profile tells the view model once that the screen is shown,
 * then pops the screen each time the view model's event flow emits. Row clicks push edit screens
 * through the navController of the holder read from LocalNavHolder.
 */
package app.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.Caption2
import app.compose.HeaderBar
import app.compose.orangeYellow
import app.compose.screen.LocalNavHolder
import app.compose.spacing
import app.dialogs.SimpleDialog
import app.strings.Translations
import checks.noOpFunction0
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.shimmer
import com.cyvizo.bike.android.screens.payment.PaymentMethodsScreen
import com.cyvizo.bike.android.screens.profile.DeleteAccountScreen
import com.cyvizo.bike.android.screens.profile.EmailChangeScreen
import com.cyvizo.bike.android.screens.profile.PhoneChangeScreen
import com.cyvizo.bike.android.screens.wallet.WalletScreen
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceLast
import org.koin.androidx.compose.koinViewModel

@Composable
fun Profile() {
    val viewModel: PaymentMethodsViewModel = koinViewModel()
    val screen = LocalNavHolder.current

    // Keyed on Unit, this effect starts once when Profile enters composition and is cancelled when
    // it leaves. onScreenShown runs before collect because collect suspends for as long as the
    // effect lives, so nothing placed after it would run.
    LaunchedEffect(key1 = Unit) {
        viewModel.onScreenShown()
        viewModel.event.collect { screen.navController.pop() }
    }

    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        HeaderBar(
            title = stringResource(id = R.string.profile_screen__title),
            onBackPressed = { screen.navController.pop() }
        )
        // The same spacing sits above each section, so the header, profile rows and danger section
        // are evenly separated.
        Spacer(Modifier.height(MaterialTheme.spacing.x6))
        ProfileSection()
        Spacer(Modifier.height(MaterialTheme.spacing.x6))
        DangerSection()
    }
}

@Composable
private fun ProfileSection(viewModel: PaymentMethodsViewModel = koinViewModel()) {
    // Collecting the state here recomposes the dialogs and all three rows whenever the view model
    // emits a new ProfileUiModel.
    val uiState by viewModel.uiState.collectAsState()
    val screen = LocalNavHolder.current
    // Dialogs are chosen in the same composition as the rows, so a dialog stays on screen for as
    // long as uiState keeps it.
    HandleDialogs(uiState, viewModel)
    // When the email is not editable, onClick is null, so MenuItem draws no chevron and the row
    // ignores taps. A missing email shows the translated placeholder label, and the edit screen
    // then starts from an empty string.
    MenuItem(
        iconRes = R.drawable.ic_email,
        label = uiState.email ?: Translations.strings.get(R.string.email),
        onClick = if (uiState.isEmailEditable) {
            {
                screen.navController.navigate(
                    EmailChangeScreen(
                        uiState.email ?: ""
                    )
                )
            }
        } else null,
        isEnabled = uiState.isLoadingProfile
    )
    // Unlike the email row, the phone row is given an action in every state, so it can be tapped
    // whenever the profile is not loading.
    MenuItem(
        iconRes = R.drawable.ic_phone,
        label = uiState.phone ?: Translations.strings.get(R.string.phone),
        onClick = {
            screen.navController.navigate(
                PhoneChangeScreen(
                    uiState.phone ?: ""
                )
            )
        },
        isEnabled = uiState.isLoadingProfile
    )
    // This row depends on isPaymentMethodLoading rather than isLoadingProfile, so it can shimmer
    // and block taps on its own. With no payment method, the empty-state string is shown in its
    // place.
    MenuItem(
        iconRes = R.drawable.ic_credit_card,
        label = uiState.paymentMethod?.toDisplayString(true) ?: stringResource(id = com.cyvizo.bike.android.R.string.payment_method__empty),
        onClick = { screen.navController.navigate(PaymentMethodsScreen()) },
        isEnabled = uiState.isPaymentMethodLoading
    )
}

@Composable
private fun DangerSection() {
    Caption2(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.x4),
        text = stringResource(R.string.profile_screen__danger_title),
        color = MaterialTheme.colors.orangeYellow,
    )
    Spacer(Modifier.height(MaterialTheme.spacing.x2))
    val screen = LocalNavHolder.current
    // isEnabled keeps its default of false here, so the delete row never shimmers and responds to
    // taps at all times.
    MenuItem(
        iconRes = R.drawable.ic_account_delete,
        label = stringResource(id = R.string.account_deletion_screen__title),
        onClick = { screen.navController.navigate(DeleteAccountScreen) }
    )
}

@Composable
private fun MenuItem(
    @DrawableRes iconRes: Int,
    label: String,
    isEnabled: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Clicks only work while isEnabled is off and an action is given
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .clickable(enabled = !isEnabled && onClick != null) {
                // The safe call is still needed because onClick is a nullable parameter, even
                // though clickable is off whenever it is null.
                onClick?.invoke()
            }
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 48.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier = Modifier.padding(start = MaterialTheme.spacing.x4),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = MaterialTheme.colors.primary,
            )
            Text(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .padding(MaterialTheme.spacing.x4)
                    .shimmer(isEnabled),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The chevron appears only for rows that have an action. This matches the clickable
            // condition except while isEnabled is true.
            if (onClick != null) {
                Icon(
                    modifier = Modifier.padding(end = MaterialTheme.spacing.x4),
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary,
                )
            }
        }
        Divider(startIndent = 56.dp)
    }
}

@Composable
fun HandleDialogs(model: ProfileUiModel, viewModel: PaymentMethodsViewModel) {
    val screen = LocalNavHolder.current
    // Only FundsAdded shows a dialog. Any other dialog value, or none, draws nothing.
    when (val dialog = model.dialog) {
        is ProfileUiModel.ProfileDialog.FundsAdded -> SimpleDialog(
            title = stringResource(R.string.funds_added_dialog__title),
            message = stringResource(R.string.funds_added_dialog__message, dialog.amount),
            proceedText = stringResource(R.string.general__ok),
            proceedAction = noOpFunction0,
            dismissText = stringResource(R.string.new_balance__wallet_button),
            onDismiss = viewModel::clear,
            dismissAction = remember(screen) { { screen.navController.replaceLast(WalletScreen) } }
        )

        else -> {}
    }
}
