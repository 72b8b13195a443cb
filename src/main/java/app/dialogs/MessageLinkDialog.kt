/*
 * Shows a Compose Material alert dialog whose visibility is controlled by the caller. It stays on
 * screen while MessageDialog is in composition, and both the cancel button and an outside
 * dismissal report through onDismiss.
 */
package app.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * A titled message with a confirm and a cancel button and an optional text link under the message.
 * Cancel, like dismissing, runs onDismiss.
 */
@Composable
fun MessageDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
    confirmText: String,
    onConfirm: () -> Unit,
    linkText: String?,
    onLinkClick: () -> Unit,
    cancelText: String,
) {
    // onConfirm does not close the dialog by itself; the caller must stop composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                Text(message)
                // With a null linkText, no link is drawn and onLinkClick can never fire.
                if (linkText != null) {
                    // Padding comes before clickable in the modifier chain, so the 8dp gap above
                    // the link is not part of its touch area.
                    Text(
                        linkText,
                        Modifier.padding(top = 8.dp).clickable(onClick = onLinkClick),
                        color = MaterialTheme.colors.secondary,
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(cancelText) } },
    )
}
