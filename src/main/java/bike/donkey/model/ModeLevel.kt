/*
 * Levels grouped by shepherd mode; forMode returns a new array of one mode's levels in declaration
 * order.
 */
package bike.donkey.model

enum class ModeLevel {
    SHEPHERD_DIFFICULT, SHEPHERD_TRICKY, SHEPHERD_EASY,
    SWAPPER_SWAP,
    REBALANCER_PICKUP, REBALANCER_PICKUP_LOW, REBALANCER_PICKUP_DISABLED, REBALANCER_NEUTRAL, REBALANCER_DROPOFF, REBALANCER_DROPOFF_LOW, REBALANCER_DROPOFF_DISABLED;

    companion object {
        /**
         * BATTERY_SWAPPER yields a one-element array, SHEPHERD three levels and REBALANCER seven,
         * from pickup through neutral to dropoff.
         */
        fun forMode(mode: ShepherdMode) = when(mode) {
            ShepherdMode.SHEPHERD -> arrayOf(SHEPHERD_DIFFICULT, SHEPHERD_TRICKY, SHEPHERD_EASY)
            ShepherdMode.BATTERY_SWAPPER -> arrayOf(SWAPPER_SWAP)
            ShepherdMode.REBALANCER -> arrayOf(REBALANCER_PICKUP, REBALANCER_PICKUP_LOW, REBALANCER_PICKUP_DISABLED, REBALANCER_NEUTRAL, REBALANCER_DROPOFF, REBALANCER_DROPOFF_LOW, REBALANCER_DROPOFF_DISABLED)
        }
    }
}
