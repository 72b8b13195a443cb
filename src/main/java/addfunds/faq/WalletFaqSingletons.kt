package addfunds.faq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import H.k0_2

internal object WalletFaqSingletons {

    /**
     * Built once with the object, so every caller shares the same lambda instance across
     * compositions.
     */
    val contentLambda: @Composable () -> Unit = {
        // Icon without content description, default modifier and tint
        k0_2.a(
            painterResource(id = R.drawable.ic_chevron_left),
            null,
            null,
            0L,
            currentComposer,
            56,
            12,
        )
    }
}
