package addfunds.faq

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon

internal object WalletFaqSingletons {

    /**
     * Built once with the object, so every caller shares the same lambda instance across
     * compositions.
     */
    val contentLambda: @Composable () -> Unit = {
        // Icon without content description, default modifier and tint
        Icon(painterResource(id = R.drawable.ic_chevron_left), null)
    }
}
