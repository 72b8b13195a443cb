/*
 * Declares persisted booking flags, terms acceptance and a finished-booking count; two of the
 * flags also have their own clear calls besides the inherited clear.
 */
package app.storage2

import repository.RepositoryCache

interface BookingStateStore : RepositoryCache {

    var isBookingAuthorizationDisabled: Boolean
    var isCardAuthorizationRequired: Boolean
    fun clearCardAuthorizationRequired()
    var isUnchargeableState: Boolean
    fun clearUnchargeableState()
    var isTncAccepted: Boolean
    var finishedBookingCount: Int
    val hasNoFinishedBookings: Boolean
}
