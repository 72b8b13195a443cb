package bike.donkey.model

/**
 * Product describing a free ride: how many vehicles, and a duration that defaults to DURATION.
 */
data class FreeRide(
    val referralCode: String,
    val noOfVehicles: Int = 1,
    val duration: Long = DURATION,
    val isForNewUserOnly: Boolean = false
) : Product {
    companion object {
        const val DURATION = 15L

        /** A free ride with no code behind it: one vehicle for the default duration. */
        val EMPTY = FreeRide("")
    }
}
