/*
 * Lets a fee tier be written infix, so that 2 upTo 1000 builds a FeePerDistance.
 */
package bike.donkey.core.android.model.extensions

import bike.donkey.core.android.model.FeePerDistance

infix fun Number.upTo(that: Long): FeePerDistance {
    return FeePerDistance(
        feeRaw = this,
        maxDistanceRaw = that
    )
}
