/*
 * Holds the close button's icon content as one shared composable lambda that draws the locking
 * drawable, tinted with the theme's onBackground color.
 */
package locking

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R as RC

object LockingSingletons {
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(RC.drawable.ic_locking),
            contentDescription = null,
            tint = MaterialTheme.colors.onBackground
        )
    }
}
