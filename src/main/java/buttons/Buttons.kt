/*
 * Two Material Compose buttons whose text or icon uses the theme's secondary colour.
 */
package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full-width outlined button with the action's text in the brand colour. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the button always fills the width
    // whatever modifier is passed.
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(text, color = MaterialTheme.colors.secondary)
    }
}

/** A button showing only the delete icon. */
@Composable
fun IconOnlyButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        // With a null content description, accessibility services get no label for this icon.
        Icon(Icons.Default.Delete, contentDescription = null, tint = MaterialTheme.colors.secondary)
    }
}
