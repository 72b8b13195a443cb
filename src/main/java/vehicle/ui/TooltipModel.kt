/*
 * Holds a tooltip's position and message, plus an optional action label and callbacks.
 */
package vehicle.ui

data class TooltipModel(
    val position: Int,
    val message: String,
    val actionLabel: String? = null,
    val actionHandler: (() -> Unit)? = null,
    val dismissHandler: (() -> Unit)? = null,
)
