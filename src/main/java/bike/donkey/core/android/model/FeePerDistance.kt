/*
 * Pairs a raw fee with a distance cap and formats each for display once, on first access.
 */
package bike.donkey.core.android.model

import app.view.ext.formatDistance
import app.view.ext.formatNumber

data class FeePerDistance(
    val feeRaw: Number,
    val maxDistanceRaw: Long
) {
    val fee by lazy { feeRaw.formatNumber() }
    val maxDistance by lazy { maxDistanceRaw.formatDistance() }
}
