/*
 * A label over an ordered list of scale items.
 */
package bike.donkey.model

data class LinearScale(
    val label: String,
    val items: List<LinearScaleItem>
)
