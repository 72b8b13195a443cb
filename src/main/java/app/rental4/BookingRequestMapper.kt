/*
 * Turns a Booking into a BookingRequest, passing its hub, vehicle type, emails, selected vehicle
 * ids, membership and client secret alongside the caller's choices.
 */
package app.rental4

import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.networking.requests.BookingRequest

/**
 * paymentMethodId defaults to null, while theftInsurance and discountCode pass straight through to
 * create.
 */
internal fun Booking.toBookingRequest(
    theftInsurance: Boolean?, discountCode: String?, reservation: Boolean?, paymentMethodId: String? = null
) =
    BookingRequest.create(
        hubIdentifier,
        vehicleType,
        emails.map { BookingRequest.email(it) },
        selectedVehicles.map { it.id },
        membershipId?.let { BookingRequest.subscription(it) },
        theftInsurance,
        discountCode,
        clientSecret,
        paymentMethodId,
        evleRix?.id,
        // The reservation flag is only sent for bookings that hold a reservation.
        this.reservation?.let { reservation }
    )
