/*
 * Title and reason list for the reason picker; the defaults give an empty model.
 */
package valdenex

data class ReasonsUiModel(
    val title: String = "",
    val reasons: List<ReasonState> = emptyList(),
)
