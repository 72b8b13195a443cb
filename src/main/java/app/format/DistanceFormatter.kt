package app.format

interface DistanceFormatter {
    /**
     * Takes whole meters as a Long.
     */
    fun formatDistance(meters: Long): String
}
