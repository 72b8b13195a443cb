/*
 * Models the outcome of a location request as one of three cases: a fix with coordinates,
 * accuracy, time and mock flag; an error carrying its throwable; or location not allowed.
 */
package app.lock

import bike.donkey.core.model.Coordinates

/**
 * Each subclass calls this constructor with no arguments, so these base values keep their defaults
 * and the subclasses supply their own fields.
 */
sealed class LocationResult2(
    private val coordinates: Coordinates? = null,
    open val accuracy: Float? = null,
    open val time: Long? = null,
    open val isMock: Boolean = false
) {

    data class LocationFound(
        val coordinates: Coordinates,
        override val accuracy: Float,
        override val time: Long,
        override val isMock: Boolean
    ) : LocationResult2() {
        override fun toString(): String =
            "New(coordinates=$coordinates, accuracy=$accuracy, time=$time, isMock=$isMock)"
    }

    data class LocationError(val error: Throwable) : LocationResult2() {
        override fun toString(): String = "Error(error=$error)"
    }

    object LocationNotAllowed : LocationResult2() {
        override fun equals(other: Any?): Boolean = this === other || other is LocationNotAllowed

        override fun hashCode(): Int = -407363656

        override fun toString(): String = "NotAllowed"
    }
}
