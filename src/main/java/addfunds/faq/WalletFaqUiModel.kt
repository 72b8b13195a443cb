/*
 * Holds the FAQ screen's toolbar title, its rows and the expanded row.
 */
package addfunds.faq

data class WalletFaqUiModel(
    val title: String = "",
    val items: List<FaqItem> = listOf(),
    val selectedItem: FaqItem? = null,
)
