package app.dialogs

/** One bar of a chart: its value and label, and the divider's value and label. */
data class ChartEntry(val column: Pair<Int, String>, val divider: Pair<Int, String>)
