/*
 * One labeled scale entry with a color and an optional border color.
 */
package bike.donkey.model

data class LinearScaleItem(
    val label: String,
    val color: Int,
    val borderColor: Int? = null
)
