/*
 * Models a location result as a sealed choice: New carries a full fix, NotAllowed carries nothing,
 * and Error wraps a throwable, leaving the base fields at their defaults.
 */
package bike.donkey.core.model

sealed class LocationUpdate(
    open val coordinates: Coordinates? = null,
    open val accuracy: Float? = null,
    open val time: Long? = null,
    open val isMock: Boolean = false,
) {
    data class New(
        override val coordinates: Coordinates,
        override val accuracy: Float,
        override val time: Long,
        override val isMock: Boolean,
    ) : LocationUpdate()

    data object NotAllowed : LocationUpdate()

    data class Error(val error: Throwable) : LocationUpdate()
}
