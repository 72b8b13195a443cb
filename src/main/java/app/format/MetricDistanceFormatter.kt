/*
 * Rounds a meter count to a step that grows with distance. Results below 1000 print as meters and
 * larger ones as kilometers with one decimal, each through its template.
 */
package app.format

class MetricDistanceFormatter(private val metersFormat: String = "%s m",
                              private val kilometersFormat: String = "%s km") : DistanceFormatter {
    private fun roundDistance(meters: Long): Long {
        // Ranges overlap, so the first match wins: 150 uses step 10 and 1000 uses step 50.
        // Negative input becomes 0. For example, 1234 rounds to 1200 and prints as "1.2 km".
        return when (meters) {
            in 0..150 -> meters.roundTo(10)
            in 150..1000 -> meters.roundTo(50)
            in 1000..Long.MAX_VALUE -> meters.roundTo(100)
            else -> 0L
        }
    }

    private fun Long.roundTo(to: Long): Long {
        val remainder = rem(to)
        // Halves round up: 125 with step 10 leaves remainder 5, and 10 is not below 10, so the
        // result is 130.
        val possibleRemainder = if (remainder * 2 < to) 0L else to
        return (this / to) * to + possibleRemainder
    }

    private fun formatKilometers(meters: Long): String {
        val value = "%.1f".format(meters.toDouble() / 1000.0)
        return kilometersFormat.format(value)
    }

    private fun formatMeters(meters: Long): String {
        return metersFormat.format(meters.toString())
    }

    override fun formatDistance(meters: Long): String {
        val rounded = roundDistance(meters)
        return if (rounded >= 1000L) {
            formatKilometers(rounded)
        } else {
            formatMeters(rounded)
        }
    }

    companion object
}
