/*
 * Keeps four composable lambdas as fields of one object, so each is built once and shared by every
 * caller.
 */
package app.membership.active

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object ActiveMembershipSingletons {

    /**
     * Wraps bottomSheetContent so it can be passed as a slot.
     */
    val lambda1: @Composable () -> Unit = {
        bottomSheetContent()
    }

    /**
     * Runs inside AnimatedVisibilityScope; the null description marks the icon as decorative for
     * accessibility.
     */
    val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(id = 2131231387),
            contentDescription = null,
        )
    }

    val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = 2131231104),
            contentDescription = null,
        )
    }

    /**
     * Reserves a 72 dp square inside a Row.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(72.dp),
        )
    }
}
