/*
 * Lets callers use a lowercase-named function that passes both arguments unchanged to the
 * LockingPage composable.
 */
package locking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun lockingPage(uiState: State<LockingState>, onBackClick: () -> Unit) = LockingPage(uiState, onBackClick)
