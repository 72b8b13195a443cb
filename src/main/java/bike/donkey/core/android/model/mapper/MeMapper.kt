/*
 * Maps the networking Me response to the app's Me model, converting membership, wallet and rentals
 * with their own mappers and passing every other field through; a null membership or wallet stays
 * null.
 */
package bike.donkey.core.android.model.mapper

import bike.donkey.core.android.model.Me
import bike.donkey.core.android.networking.model.Me as MeResponse

fun MeResponse.toDomain(): Me {
    return Me(
        serverTimeValue = serverTimeValue,
        state = state,
        membership = membership?.toRealm(),
        wallet = wallet?.toDomain(),
        referral = referral,
        rentals = rentals.toRealm(),
        bookingAuthorizationDisabled = bookingAuthorizationDisabled,
        finishedBookingsCount = finishedBookingsCount,
        ongoingBookingCharges = ongoingBookingCharges,
        outstandingBills = outstandingBills,
        requiresTncAcceptation = requiresTncAcceptation,
        bpwMinAmounts = bpwMinAmounts,
        bpwPaymentMethods = bpwPaymentMethods
    )
}
