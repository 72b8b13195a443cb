/*
 * Provides a composable lambda that shows only the email change title, for callers to embed.
 */
package app.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvizo.bike.android.R

object EmailChangeComposables {
    val content: @Composable () -> Unit = {
        Text(stringResource(R.string.screen_email_change_title))
    }
}
