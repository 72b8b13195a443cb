/*
 * Holds one shared composable lambda that draws the Google Pay artwork inside a row-scoped button
 * body. Storing it as an object property means callers reuse a single lambda instance. The image
 * width is fixed at 60dp, while its height follows DonkeyTheme.dimensions.button.height, so
 * changing the theme's button height changes only the vertical size.
 */
package design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bike.donkey.design.android.R

/**
 * As an object, its property is initialized on first access and then shared by every caller.
 */
internal object ComposableSingletons {
    // Content of the Google Pay button: the Google Pay artwork sized to the theme's button height.
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.googlepay_button_content),
            contentDescription = stringResource(R.string.googlepay_button_content_description),
            modifier = Modifier.size(60.dp, DonkeyTheme.dimensions.button.height),
        )
    }
}
