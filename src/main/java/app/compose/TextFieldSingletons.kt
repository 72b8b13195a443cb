package app.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import bike.donkey.core.R

/**
 * Phone number text lambda used by the text field composables.
 */
object TextFieldSingletons {
    /**
     * A single shared instance that shows the phone_number string resource.
     */
    val trailing: @Composable () -> Unit = {
        Text(stringResource(R.string.phone_number))
    }
}
