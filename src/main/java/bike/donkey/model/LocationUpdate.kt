/*
 * A location result is either not allowed, a new fix with accuracy and time, or an error. The
 * three accessors give the fix fields only for New and return null for the other cases.
 */
package bike.donkey.model

sealed class LocationUpdate {
    object NotAllowed : LocationUpdate()
    data class New(
        val location: Coordinates,
        val locationAccuracy: Float,
        val locationTime: Long
    ) : LocationUpdate()
    data class Error(val error: Throwable) : LocationUpdate()

    val accuracy get() = (this as? New)?.locationAccuracy
    val coordinates get() = (this as? New)?.location
    val time get() = (this as? New)?.locationTime
}
