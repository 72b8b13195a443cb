/*
 * Holds one map marker's identifier, description, three drawable resources and a mutable selection
 * flag.
 */
package bike.donkey.core.android.model

data class MarkerInfo(
    val identifier: String,
    val description: String,
    val bubbleRes: Int,
    val pinRes: Int,
    val dotRes: Int,
    var isSelected: Boolean = false
)
