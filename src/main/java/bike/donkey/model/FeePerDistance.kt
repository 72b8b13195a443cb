/*
 * Pairs a raw fee with a raw maximum distance and formats each into display text lazily, once per
 * instance on first access.
 */
package bike.donkey.model

import app.format.DistanceFormatter
import bike.donkey.core.util.NumberHelper

data class FeePerDistance(
    val feeRaw: Number,
    val maxDistanceRaw: Long,
) {
    val fee by lazy { NumberHelper.format(feeRaw) }
    val maxDistance by lazy { DistanceFormatter.format(maxDistanceRaw) }
}
