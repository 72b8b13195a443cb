/*
 * Lays out a prefix button with its dropdown and a number field in one row. The composable itself
 * keeps only whether the menu is open. The prefix and number come from the caller, and each change
 * goes out through the callbacks, so the caller must pass the new value back for it to show.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/**
 * A phone number input: the country prefix, picked from [countryCodes] in a dropdown, and the
 * national number. [modifier] goes to the number field; it shows an error while a typed number is
 * not valid.
 */
@Composable
fun phoneTextField(
    prefix: String,
    phoneNumber: String,
    countryCodes: List<String>,
    isValid: Boolean,
    modifier: Modifier = Modifier,
    onCountryCodeChanged: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
) {
    // remember keeps the open state across recompositions but not across a configuration change.
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Box anchors the dropdown to the prefix button.
        Box {
            TextButton(onClick = { expanded = true }) { Text(prefix, color = MaterialTheme.colors.onBackground) }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Picking a code closes the menu before reporting the code; an empty list opens an
                // empty menu.
                countryCodes.forEach { code ->
                    DropdownMenuItem(onClick = {
                        expanded = false
                        onCountryCodeChanged(code)
                    }) { Text(code) }
                }
            }
        }
        // weight(1f) gives the number field whatever width the prefix button leaves. An empty
        // field is never marked as an error, whatever isValid says.
        TextField(
            value = phoneNumber,
            onValueChange = onPhoneNumberChanged,
            modifier = modifier.weight(1f),
            isError = !isValid && phoneNumber.isNotEmpty(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        )
    }
}
