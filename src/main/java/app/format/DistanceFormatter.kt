package app.format

interface DistanceFormatter {
    /**
     * Takes whole meters as a Long.
     */
    fun formatDistance(meters: Long): String

    companion object {
        /** Whole meters with the app's distance formatter. */
        fun format(meters: Long): String = duration.format.FormatterRegistry.distance.formatDistance(meters)
    }
}
