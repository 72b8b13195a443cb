package bike.donkey.model.extensions

import bike.donkey.model.FeePerDistance

/**
 * Creates a [FeePerDistance] object representing a fee rate up to a specified distance [that].
 *
 * @param that The maximum distance for the fee rate.
 */
infix fun Number.upTo(that: Long): FeePerDistance = FeePerDistance(this, that)
