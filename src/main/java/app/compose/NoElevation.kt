/*
 * Supplies a button elevation that reports 0dp for every enabled and interaction state. The
 * remembered state is never changed, so the button never rises or gains an elevation shadow.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ButtonElevation

object NoElevation : ButtonElevation {
    @Composable
    override fun elevation(enabled: Boolean, interactionSource: InteractionSource): State<Dp> = remember {
        mutableStateOf(0.dp)
    }
}
