/*
 * Shows a plain FAQ answer as caption2 text, inset by the theme's horizontal spacing with the
 * theme's bottom spacing below.
 */
package addfunds.faq

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.caption2
import app.theme.AppTheme

@Composable
fun SimpleFaqItem(content: String) {
    caption2(content, Modifier
        .padding(horizontal = AppTheme.spacing.horizontal)
        .padding(bottom = AppTheme.spacing.bottom))
}
