/*
 * An axis-aligned latitude/longitude box held as its southwest and northeast corners. The other
 * corners, the edges, the center and the size are derived lazily from those two corners. Width and
 * height are plain longitude and latitude differences. The containment checks compare edges, and
 * multiplying scales the box about its center.
 */
package bike.donkey.core.model

import checks.isInRange

data class CoordinatesBounds(val southwest: Coordinates, val northeast: Coordinates) {

    /**
     * Each derived corner takes the latitude from one stored corner and the longitude from the
     * other: sw (10,20) and ne (30,40) give southeast (10,40) and northwest (30,20).
     */
    val southeast by lazy { Coordinates(southwest.latitude, northeast.longitude) }
    val northwest by lazy { Coordinates(northeast.latitude, southwest.longitude) }

    val bottomLeft get() = southwest
    val bottomRight get() = southeast
    val topLeft get() = northwest
    val topRight get() = northeast

    val left by lazy { bottomLeft.longitude }
    val right by lazy { topRight.longitude }
    val top by lazy { topRight.latitude }
    val bottom by lazy { bottomLeft.latitude }

    /**
     * The midpoint of the corners, so the example box above has center (20,30).
     */
    val center by lazy { Coordinates((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2) }
    val width by lazy { right - left }
    val height by lazy { top - bottom }

    /**
     * Builds the box symmetrically around a center: center (20,30), width 20 and height 20 give sw
     * (10,20) and ne (30,40).
     */
    constructor(center: Coordinates, width: Double, height: Double) : this(
        Coordinates(center.latitude - height / 2, center.longitude - width / 2),
        Coordinates(center.latitude + height / 2, center.longitude + width / 2),
    )

    /**
     * Equal edges count as inside, so a box contains itself.
     */
    fun contains(other: CoordinatesBounds) =
        other.left >= left && other.right <= right && other.top <= top && other.bottom >= bottom

    fun contains(location: Coordinates) =
        location.latitude.isInRange(bottom, top) &&
            location.longitude.isInRange(left, right)

    fun isWithin(other: CoordinatesBounds) = other.contains(this)

    /**
     * Keeps the center and scales the size: x = 2 on sw (10,20), ne (30,40) gives sw (0,10), ne
     * (40,50), while x below 1 shrinks the box.
     */
    operator fun times(x: Double): CoordinatesBounds {
        val expandedWidth = width * x
        val expandedHeight = height * x
        return CoordinatesBounds(
            Coordinates(center.latitude - expandedHeight / 2, center.longitude - expandedWidth / 2),
            Coordinates(center.latitude + expandedHeight / 2, center.longitude + expandedWidth / 2),
        )
    }

    companion object
    /**
     * include returns a Builder so calls can be chained before build.
     */
    interface Builder {
        fun include(point: Coordinates): Builder
        fun build(): CoordinatesBounds
    }
}
