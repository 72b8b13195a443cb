package app.format

/** Formats a duration in milliseconds, keeping at most limitComponentsTo units, largest first. */
interface DurationTextFormatter {
    fun formatDuration(milliseconds: Long, limitComponentsTo: Int): String
    fun formatCompactDuration(milliseconds: Long, limitComponentsTo: Int): String
    fun formatRelativeDuration(milliseconds: Long, limitComponentsTo: Int): String
}
