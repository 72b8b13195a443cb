/*
 * Gives the CoordinatesBounds companion a factory that returns a fresh Maps-backed BoundsBuilder.
 */
package app.dropoff

import bike.donkey.core.model.CoordinatesBounds

fun CoordinatesBounds.Companion.newBoundsBuilder(): CoordinatesBounds.Builder {
    return BoundsBuilder()
}
