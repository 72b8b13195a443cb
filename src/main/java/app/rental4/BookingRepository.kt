/*
 * Builds a booking request from a Booking plus flags kept in CheckoutStore, sends it through
 * BookingApi, and converts the returned network rentals to model rentals. createRental chooses
 * between creating and updating, then records side effects. A successful call sets isTncAccepted
 * on BookingStateStore. A card-authentication failure stores the booking's payment method id in
 * CheckoutStore, where the next request reads it as storeCard. The getters and setters work on the
 * same CheckoutStore fields the requests read, so they must be set before createRental runs, and
 * reset clears most of them.
 */
package app.rental4

import app.network.result.CallResult
import app.network.result.fromNullable
import app.storage2.AuthStore
import app.storage2.BookingStateStore
import app.storage2.CheckoutStore
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.DiscountCode
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.mapper.toRealm
import bike.donkey.core.android.networking.errors.CardAuthenticationError
import bike.donkey.core.android.networking.requests.BookingRequest
import networking.api.BookingApi

class BookingRepository(
  private val cache: CheckoutStore,
  private val session: AuthStore,
  private val me: BookingStateStore,
  private val service: BookingApi,
) {

  /**
   * When isNew is true the request goes through createBooking; when it is false the same request
   * goes through updateBooking.
   */
  suspend fun createRental(booking: Booking, isNew: Boolean): CallResult<List<Rental>> {
    val result = when {
        !isNew -> postBooking(booking)
        else -> postNewBooking(booking)
    }
    // A failure passes through unchanged, while on success each network rental is converted with
    // toRealm before fromNullable wraps the list.
    val mapped: CallResult<List<Rental>> = when (result) {
        is CallResult.Success -> result.data.map { it.toRealm() }.fromNullable()
        is CallResult.Fail -> result
    }
    if (mapped is CallResult.Success) {
        me.isTncAccepted = true
    }
    val current = mapped
    // Keep the payment method that still needs card authentication
    if (current is CallResult.Fail && current.error is CardAuthenticationError) {
        val requestCard = booking.paymentMethodId
        // Both request builders read this field as storeCard, so the next attempt after
        // authentication carries this id.
        cache.paymentMethodId = requestCard
    }
    return mapped
  }

  /**
   * Collects the booking fields and the CheckoutStore flags into one BookingRequest. Theft
   * insurance comes from isSubscribed, the discount from the cached DiscountCode, and storeCard
   * from any payment method id that createRental kept.
   */
  private suspend fun postNewBooking(booking: Booking): CallResult<List<bike.donkey.core.android.networking.model.Rental>> {
      val authToken = session.getAuthorizationId()
      val stationId = booking.hubIdentifier
      val vehicleTypeId = booking.vehicleType
      val emails = booking.emails.map { BookingRequest.email(it) }
      val vehiclesIds = booking.selectedVehicles.map { it.id }
      val membershipId = booking.membershipId?.let { BookingRequest.subscription(it) }
      val theftInsurance = isSubscribed()
      val discountCode = getDiscountCode()
      val discountCodeString = discountCode?.code
      val requestCard = booking.clientSecret
      val storeCard = cache.paymentMethodId
      val selected = booking.evleRix?.id

      val reservationIsOn = booking.reservation != null
      // This is null unless the booking has a reservation, and with one it carries the
      // isReservation flag. For example, a reservation with the flag false gives false, and no
      // reservation gives null whatever the flag is.
      val reservationHold = isTermsAccepted().takeIf { reservationIsOn }

      val req =
          BookingRequest.create(stationId, vehicleTypeId, emails, vehiclesIds, membershipId, theftInsurance, discountCodeString, requestCard , storeCard, selected, reservationHold)

      return service.createBooking(authToken, req)
  }

  /**
   * Builds the same request as postNewBooking, field for field, but sends it with updateBooking.
   */
  private suspend fun postBooking(booking: Booking): CallResult<List<bike.donkey.core.android.networking.model.Rental>> {
      val authToken = session.getAuthorizationId()
      val stationId = booking.hubIdentifier
      val vehicleTypeId = booking.vehicleType
      val emails = booking.emails.map { BookingRequest.email(it) }
      val vehiclesIds = booking.selectedVehicles.map { it.id }
      val membershipId = booking.membershipId?.let { BookingRequest.subscription(it) }
      val theftInsurance = isSubscribed()
      val discountCode = getDiscountCode()
      val discountCodeString = discountCode?.code
      val requestCard = booking.clientSecret
      val storeCard = cache.paymentMethodId
      val selected = booking.evleRix?.id

      val reservationIsOn = booking.reservation != null
      val reservationHold = isTermsAccepted().takeIf { reservationIsOn }

      val req =
          BookingRequest.create(stationId, vehicleTypeId, emails, vehiclesIds, membershipId, theftInsurance, discountCodeString, requestCard , storeCard, selected, reservationHold)

      return service.updateBooking(authToken, req)
  }

  /**
   * Clears four of the checkout values the requests read, and leaves isTheftInsuranceAutoSelect as
   * it is.
   */
  fun reset() {
      cache.isTheftInsurance = false
      cache.discountCode = null
      cache.paymentMethodId = null
      cache.isReservation = false
  }

  fun getDiscountCode(): DiscountCode? {
     return cache.discountCode
  }

  fun isTermsAccepted(): Boolean {
     return cache.isReservation
  }

  fun isReserved(): Boolean {
     return cache.isTheftInsuranceAutoSelect
  }

  fun isSubscribed(): Boolean {
     return cache.isTheftInsurance
  }

  fun setDiscountCode(value: DiscountCode?) {
      cache.discountCode = value
  }

  fun setBookingInProgress(value: Boolean) {
      cache.isReservation = value
  }
  fun setReservationHold(value: Boolean) {
      cache.isTheftInsuranceAutoSelect = value
  }

  fun setAgreed(value: Boolean) {
      cache.isTheftInsurance = value
  }
}
