/*
 * Pairs a reason with its checked flag, and data-class equality drives the adapter's content diff.
 */
package valdenex

import app.donkey.state.ValdeNex2

data class ReasonState(
    val valdeNex: ValdeNex2,
    val isChecked: Boolean
)
