/*
 * Holds one scale item: its label, a color Int, and an optional border color.
 */
package bike.donkey.core.android.model

data class LinearScaleItem(
    val label: String,
    val color: Int,
    val borderColor: Int? = null
)
