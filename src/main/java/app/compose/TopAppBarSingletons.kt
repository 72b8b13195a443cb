/*
 * Keeps one shared instance of each composable lambda for top app bar slots. Six of them draw
 * nothing; lambda5 and lambda6 draw the info and cross icons with no content description, tinted
 * with the current theme's onSurface color. Some lambdas take a RowScope receiver and others take
 * none.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import bike.donkey.core.R

object TopAppBarSingletons {
    val lambda1: @Composable RowScope.() -> Unit = {}
    val lambda2: @Composable RowScope.() -> Unit = {}
    val lambda3: @Composable RowScope.() -> Unit = {}
    val lambda4: @Composable () -> Unit = {}
    val lambda5: @Composable () -> Unit = { Icon(painterResource(id = R.drawable.info_icn), null, tint = MaterialTheme.colors.onSurface) }
    val lambda6: @Composable () -> Unit = { Icon(painterResource(id = R.drawable.cross_icn), null, tint = MaterialTheme.colors.onSurface) }
    val lambda7: @Composable () -> Unit = {}
    val lambda8: @Composable RowScope.() -> Unit = {}
}
