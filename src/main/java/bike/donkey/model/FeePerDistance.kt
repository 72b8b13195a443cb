package bike.donkey.model

import bike.donkey.core.util.DistanceFormatter
import bike.donkey.core.util.NumberHelper

data class FeePerDistance(
    val feeRaw: Number,
    val maxDistanceRaw: Long,
) {
    /**
     * Each string is formatted on first access and then cached.
     */
    val fee by lazy { NumberHelper.format(feeRaw) }
    val maxDistance by lazy { DistanceFormatter.format(maxDistanceRaw) }
}
