/*
 * Renders a row of single-digit text fields for entering a numeric PIN of pinLength digits, with
 * one snapshot list of digit strings as the state they all share. Incoming pinText is copied into
 * that list, each field writes its edits back into it, and the joined digits go to onPinInput once
 * every slot is filled. Focus follows the first empty slot: a keyed effect, LoadState changes and
 * a transparent tap overlay all call moveFocusToEmptyPin, which shows the keyboard and focuses
 * that slot. Each field sets its colour and whether it accepts edits from the LoadState.
 */
package app.compose

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

@Composable
public fun OtpTextField(
    pinText: String,
    state: LoadState,
    pinLength: Int = 6,
    onPinInput: (String) -> Unit
) {
    // Each slot holds either "" or one digit character, and all fields render from and write to
    // this list.
    val pinState = remember { mutableStateListOf(*Array(pinLength) { "" }) }

    // Mirror the incoming text into the digit slots, dropping anything that is not a digit
    LaunchedEffect(pinText) {
        // For example, pinText "12a" with pinLength 6 gives ["1","2","","","",""]: getOrNull
        // yields null past the end, and the non-digit 'a' becomes "".
        repeat(pinLength) { index ->
            pinState[index] = pinText.getOrNull(index)?.toString()?.takeIf { TextUtils.isDigitsOnly(it) }.orEmpty()
        }
    }

    // Empty slots add nothing, so the length equals the number of filled slots, e.g. "12" when two
    // are filled.
    val currentPinText = pinState.joinToString(separator = "") { it }

    LaunchedEffect(currentPinText) {
        // Runs only when the joined text changes, so filling the last slot reports the PIN once,
        // and it is reported again only after a deletion and a new entry.
        if (currentPinText.length == pinLength) onPinInput(currentPinText)
    }

    val focusRequesters = remember { mutableStateListOf(*Array(pinLength) { FocusRequester() }) }
    // Set from the row's focus state, so unforced focus moves happen only while the user is
    // already in the row.
    var fieldShowingError by remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the first empty index, so typing the third digit (index 2 to 3) or deleting one
    // re-runs this and moves focus along.
    LaunchedEffect(
        pinState.indexOfFirst { it.isEmpty() }
    ) {
        moveFocusToEmptyPin(
            pinState,
            keyboardController,
            focusRequesters,
            fieldShowingError
        )
    }

    val focusManager = LocalFocusManager.current
    val lastState = remember { mutableStateOf<LoadState?>(null) }

    // The first run (lastState still null) always pulls focus in, and any non-IDLE state drops
    // focus. A return to IDLE refocuses only when the previous state was ERROR, which is why
    // lastState is updated after the checks.
    LaunchedEffect(state) {
        if (lastState.value == null) {
            moveFocusToEmptyPin(pinState, keyboardController, focusRequesters, fieldShowingError, true)
        } else if (state != LoadState.IDLE) {
            focusManager.clearFocus()
        } else if (lastState.value == LoadState.ERROR) {
            moveFocusToEmptyPin(pinState, keyboardController, focusRequesters, fieldShowingError, true)
        }
        lastState.value = state
    }

    Box {
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.regular)
                .onFocusChanged { fieldShowingError = it.isFocused }
        ) {
            repeat(pinLength) { index ->
                OtpDigitField(
                    index = index,
                    value = pinState[index],
                    focusRequester = focusRequesters[index],
                    state = state,
                    onValueChange = remember<(Int, String) -> Unit> {
                        { changedIndex, value -> pinState[changedIndex] = value }
                    }
                )
                // Spacers go only between fields, e.g. 5 for 6 digits.
                if (index < pinLength - 1) Spacer(modifier = Modifier.width(MaterialTheme.spacing.regular))
            }
        }
        // Invisible overlay: tapping anywhere focuses the first empty digit
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    moveFocusToEmptyPin(
                        pinState,
                        keyboardController,
                        focusRequesters,
                        fieldShowingError,
                        true
                    )
                },
        )
    }
}

@Composable
private fun RowScope.OtpDigitField(
    index: Int,
    value: String,
    focusRequester: FocusRequester,
    state: LoadState,
    onValueChange: (Int, String) -> Unit
) {
    val isError = state == LoadState.ERROR
    val isLoading = state == LoadState.LOADING
    val isSuccess = state == LoadState.SUCCESS
    val fieldModifier = Modifier
        .weight(1f)
        .focusRequester(focusRequester)
        .onKeyEvent {
            // Backspace on an empty digit clears the previous one
            if (value.isEmpty() && it.key == Key.Backspace) {
                // On slot 0 this stays 0, so Backspace there clears slot 0 itself. Returning true
                // consumes the key event.
                val prevIndex = (index - 1).coerceAtLeast(0)
                onValueChange(prevIndex, "")
                true
            } else {
                false
            }
        }
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    val textFieldColors = TextFieldDefaults.textFieldColors(
        disabledTextColor = MaterialTheme.colors.boringGreen,
        backgroundColor = Color.Transparent,
        cursorColor = Color.Transparent,
        errorCursorColor = Color.Transparent,
        focusedIndicatorColor = MaterialTheme.colors.secondary,
        disabledIndicatorColor = MaterialTheme.colors.boringGreen,
        disabledLabelColor = MaterialTheme.colors.boringGreen
    )
    // IDLE and any other state keep the text style's own colour.
    val textColor = when (state) {
        LoadState.SUCCESS -> MaterialTheme.colors.boringGreen
        LoadState.ERROR -> MaterialTheme.colors.error
        LoadState.LOADING -> MaterialTheme.colors.onSurface.copy(alpha = 0.42f)
        else -> Color.Unspecified
    }
    TextField(
        value = value,
        onValueChange = {
            if (it.length <= 1 && TextUtils.isDigitsOnly(it)) {
                onValueChange(index, it)
            }
        },
        enabled = !isSuccess,
        readOnly = isLoading || isError,
        textStyle = LocalTextStyle.current.copy(
            color = textColor,
            textAlign = TextAlign.Center
        ),
        modifier = fieldModifier,
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = textFieldColors
    )
}

/**
 * Opens the keyboard and focuses the first empty slot, or releases focus from the last field when
 * all slots are filled. Without force it does nothing unless fieldShowingError is true.
 */
private fun moveFocusToEmptyPin(
    pinState: SnapshotStateList<String>,
    keyboardController: SoftwareKeyboardController?,
    focusRequesters: SnapshotStateList<FocusRequester>,
    fieldShowingError: Boolean,
    force: Boolean = false
) {
    val shouldGainFocus = force || fieldShowingError
    if (shouldGainFocus) {
        val emptyPinIndex = pinState.indexOfFirst { it.isEmpty() }
        if (emptyPinIndex >= 0) {
            // The keyboard is shown only while a slot is still empty.
            keyboardController?.show()
        }
        // -1 means no slot is empty; getOrNull guards the lookup if the two lists differ in size.
        when (emptyPinIndex) {
            // Every digit is filled
            -1 -> focusRequesters.last().freeFocus()
            else -> focusRequesters.getOrNull(emptyPinIndex)?.requestFocus()
        }
    }
}
