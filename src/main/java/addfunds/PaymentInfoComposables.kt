/*
 * Fills the same three slot names as the add-funds composables with payment-info content: an info
 * icon, a caption about accepted cards and body text listing supported cards. Here titleContent
 * holds an icon and iconContent holds text, so each lambda goes where its slot is placed, whatever
 * its kind.
 */
package addfunds

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.body
import app.compose.caption2
import app.compose.darkBlueyGrey
import app.compose.spacing
import app.compose.regular
import com.cyvizo.bike.android.R

object PaymentInfoComposables {

    /**
     * This slot holds an info icon, and unlike the icons above, it carries a content description
     * for screen readers.
     */
    val titleContent = @Composable {
        Icon(
            painter = painterResource(R.drawable.info_icn),
            contentDescription = stringResource(R.string.content_description_info),
            tint = MaterialTheme.colors.surface
        )
    }

    val iconContent = @Composable {
        // The row spans the full width and is padded on every side by the theme's regular spacing.
        // The caption is centred vertically within it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.regular),
            verticalAlignment = Alignment.CenterVertically
        ) {
            caption2(
                text = stringResource(R.string.only_cards)

            )
        }
    }

    val trailingIconContent = @Composable {
        // This text is coloured with the theme's darkBlueyGrey rather than the surface colour the
        // icons use.
        body(
            text = stringResource(R.string.supported_cards),
            color = MaterialTheme.colors.darkBlueyGrey
        )
    }
}
