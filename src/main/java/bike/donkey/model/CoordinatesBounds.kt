/*
 * Describes an axis-aligned latitude/longitude rectangle by its southwest and northeast corners,
 * and derives the other corners, edges, centre and size on first access. Containment tests compare
 * edges, scaling builds a new rectangle around the same centre, and parceling writes the two
 * corners through Coordinates so that CREATOR reads them back in the same order.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable
import checks.isInRange

data class CoordinatesBounds(
    val southwest: Coordinates,
    val northeast: Coordinates
) : Parcelable {

    /**
     * Each mixed corner takes its latitude from one stored corner and its longitude from the
     * other. Lazy caching holds because the constructor properties are immutable vals.
     */
    val southeast by lazy {
        Coordinates(southwest.latitude, northeast.longitude)
    }
    val northwest by lazy {
        Coordinates(northeast.latitude, southwest.longitude)
    }

    val left by lazy {
        southwest.longitude
    }

    val right by lazy {
        northeast.longitude
    }

    val top by lazy {
        northeast.latitude
    }

    val bottom by lazy {
        southwest.latitude
    }

    val center by lazy {
        Coordinates(
            (southwest.latitude + northeast.latitude) / 2,
            (southwest.longitude + northeast.longitude) / 2
            )
    }

    val width by lazy {
        right - left
    }

    val height by lazy {
        top - bottom
    }

    // Bounds of the given width and height centred on a point
    constructor(center: Coordinates, width: Double, height: Double) : this(
                Coordinates(
                    center.latitude - height / 2,
                    center.longitude - width / 2
                ),
                Coordinates(
                    center.latitude + height / 2,
                    center.longitude + width / 2
                )
    )

    /**
     * Every edge of other must lie on or inside the matching edge of this one, so two equal bounds
     * contain each other.
     */
    fun contains(other: CoordinatesBounds) = other.left >= this.left &&
            other.right <= this.right &&
            other.top <= this.top &&
            other.bottom >= this.bottom

    fun contains(location: Coordinates) =
            location.latitude.isInRange(bottom, top) &&
            location.longitude.isInRange(left, right)

    fun isWithin(other: CoordinatesBounds) = other.contains(this)

    /**
     * Keeps the centre and multiplies width and height by x. For example, width 2, height 1 and x
     * 2 give half-extents of 2 in longitude and 1 in latitude around the centre.
     */
    fun times(x: Double): CoordinatesBounds {
        val width = this.width * x
        val h = (this.height * x) / 2
        return CoordinatesBounds(Coordinates(center.latitude - h, center.longitude - (width / 2)),
                Coordinates(center.latitude + h, center.longitude + (width / 2)))
    }

    fun getBottomLeft() = southwest
    fun getBottomRight() = southeast
    fun getTopLeft() = northwest
    fun getTopRight() = northeast

    interface Builder {
        fun include(point: Coordinates): Builder
        fun build(): CoordinatesBounds
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.southwest.writeToParcel(dest, flags)
        this.northeast.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoordinatesBounds> =
            object : Parcelable.Creator<CoordinatesBounds> {
                // The two reads must follow the order used in writeToParcel, southwest first, or
                // the corners come back swapped.
                override fun createFromParcel(source: Parcel): CoordinatesBounds =
                    CoordinatesBounds(
                        Coordinates.CREATOR.createFromParcel(source),
                        Coordinates.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<CoordinatesBounds?> = arrayOfNulls(size)
            }
    }
}
