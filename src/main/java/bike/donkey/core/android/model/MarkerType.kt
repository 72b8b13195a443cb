/*
 * Lists the marker styles and groups them by map layer: forLayer returns the styles a given
 * MapLayer can show, which keeps repair, battery, hub and classic markers apart.
 */
package bike.donkey.core.android.model

enum class MarkerType {
    REPAIR_DIFFICULT,
    REPAIR_TRICKY,
    REPAIR_EASY,
    SWAP,
    PICKUP,
    PICKUP_LOW,
    PICKUP_DISABLED,
    NEUTRAL,
    NEUTRAL_DISABLED,
    DROPOFF,
    DROPOFF_LOW,
    DROPOFF_DISABLED,
    CLASSIC_OK,
    CLASSIC_WARNING,
    CLASSIC_TOO_MANY,
    CLASSIC_DISABLED,
    CLASSIC_MISPLACED;

    companion object {
        fun forLayer(mode: MapLayer): Array<MarkerType> {
            // The when covers every MapLayer with no else branch, so adding a layer will not
            // compile until it is mapped here.
            return when (mode) {
                MapLayer.TICKETS -> arrayOf(REPAIR_DIFFICULT, REPAIR_TRICKY, REPAIR_EASY)
                MapLayer.BATTERIES -> arrayOf(SWAP)
                MapLayer.HUBS -> arrayOf(
                    PICKUP, PICKUP_LOW, PICKUP_DISABLED,
                    NEUTRAL, NEUTRAL_DISABLED,
                    DROPOFF, DROPOFF_LOW, DROPOFF_DISABLED
                )
                // FLEET uses the same eight hub styles in the same order, and each call builds a
                // new array.
                MapLayer.FLEET -> arrayOf(
                    PICKUP, PICKUP_LOW, PICKUP_DISABLED,
                    NEUTRAL, NEUTRAL_DISABLED,
                    DROPOFF, DROPOFF_LOW, DROPOFF_DISABLED
                )
                MapLayer.CLASSIC -> arrayOf(
                    CLASSIC_OK, CLASSIC_WARNING, CLASSIC_TOO_MANY, CLASSIC_DISABLED, CLASSIC_MISPLACED
                )
            }
        }
    }
}
