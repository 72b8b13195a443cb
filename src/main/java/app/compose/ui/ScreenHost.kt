package app.compose.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import app.compose.DonkeyTheme

/**
 * The themes every compose screen is drawn in: the app's Material theme and the Material 3 one.
 */
@Composable
fun ScreenHost(content: @Composable () -> Unit) {
    AppTheme { DonkeyTheme(content) }
}

/**
 * A full-size surface in the theme's background colour.
 */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background, content = content)
}
