/*
 * Presenter for the ride history activity that routes only on first creation, when there is no
 * saved state. It opens the booking detail, booking or charge detail screen when the view id
 * equals that screen's key and a booking id is present. Otherwise it opens the ride history list.
 * Each resume reports the view to the settings tracker.
 */
package com.cyvizo.bike.android.screens.ride_history

import android.os.Bundle
import analytics.AnalyticsTrackers
import app.booking.ChargeDetailScreen
import app.ridehistory.detail.BookingDetailRoute
import ride_history.booking_list.RideHistoryContract
import checks.isNull
import app.payment2.BookingNavigator

internal class RideHistoryPresenter(
  private val viewId: String?,
  private val bookingId: Int?,
  private val tracking: AnalyticsTrackers
) : RideHistoryScreen.RideHistoryPresenterBase() {

  override fun onCreate(state: Bundle?) {
    // Route to the requested screen only on first creation.
    if (state.isNull()) {
      // Every detail branch needs a non-null bookingId, so a matching key without an id falls
      // through to the list.
      if (viewId == BookingDetailRoute.screenKey && bookingId != null) {
        // If no view is attached, this branch does nothing.
        this.view?.let {
          with(BookingDetailRoute) { it.showBookingDetail(bookingId) }
        }
      } else if (viewId == BookingNavigator.screenKey && bookingId != null) {
        this.view?.let {
          BookingNavigator.showBooking(it, bookingId)
        }
      } else if (viewId == ChargeDetailScreen.screenName && bookingId != null) {
        this.view?.let {
          with(ChargeDetailScreen) { it.showChargeDetail(bookingId) }
        }
      } else {
        this.view?.let {
          RideHistoryContract.navigateTo(it)
        }
      }
    }
  }

  override fun onResumed() {
    super.onResumed()
    tracking.settingsTracker.showRideHistoryView()
  }
}
