/*
 * Holds a labelled scale built from an ordered list of LinearScaleItem entries.
 */
package bike.donkey.core.android.model

data class LinearScale(
    val label: String,
    val items: List<LinearScaleItem>
)
