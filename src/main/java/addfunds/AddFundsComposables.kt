/*
 * Provides three composable lambdas for an add-funds row: a header title read from a string
 * resource, a leading cards icon and a trailing chevron.
 */
package addfunds

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.header4
import com.cyvizo.bike.android.R

object AddFundsComposables {

    val titleContent = @Composable {
        header4(
            text = stringResource(R.string.add_bike_wallet_balance),
        )
    }

    /**
     * Both icons pass a null content description, so accessibility services treat them as
     * decorative, and they take the theme's surface colour as tint.
     */
    val iconContent = @Composable {
        Icon(
            painter = painterResource(R.drawable.icon_cards),
            contentDescription = null,
            tint = MaterialTheme.colors.surface
        )
    }

    val trailingIconContent = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = MaterialTheme.colors.surface
        )
    }
}
