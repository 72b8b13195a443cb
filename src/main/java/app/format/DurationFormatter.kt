/*
 * Declares three renderings of a millisecond span, each given a component limit.
 */
package app.format

interface DurationFormatter {
    fun formatDuration(millis: Long, limitComponentsTo: Int): String
    fun formatCompactDuration(millis: Long, limitComponentsTo: Int): String
    fun formatRelativeDuration(millis: Long, limitComponentsTo: Int): String
}
