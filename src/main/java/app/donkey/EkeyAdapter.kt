package app.donkey

import o2.b_2

/**
 * Its b turns the stored Long position into the Int that selectEkey passes on.
 */
class EkeyAdapter(
    val positionAdapter: b_2<Int, Long>
)
