/*
 * Keeps one shared composable lambda that draws the wallet icon.
 */
package app.wallet

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cyvizo.bike.android.R

object WalletComposableSingletons {
    /**
     * The icon has no content description and takes its tint from the theme's surface color.
     */
    val walletIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.wallet_icon),
            null,
            tint = MaterialTheme.colors.surface
        )
    }
}
