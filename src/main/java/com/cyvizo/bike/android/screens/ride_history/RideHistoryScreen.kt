/*
 * Declares the ride history screen. A Navigator extension starts RideHistoryView with the push
 * animation, and base view and presenter types name each other as generic parameters. The view
 * base also implements the host interfaces of the list, booking detail and booking navigators, so
 * the presenter can pass the view to each of them.
 */
package com.cyvizo.bike.android.screens.ride_history

import app.ui.binding.FragmentContainerBinding
import app.ridehistory.detail.BookingDetailRoute
import ride_history.booking_list.RideHistoryContract
import com.cyvizo.bike.android.R
import app.core2.ActivityContext
import core.ActivityHost
import app.core2.Navigator
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import app.payment2.BookingNavigator

object RideHistoryScreen {
  private const val SCREEN_NAME = "ride_history"

  fun Navigator.show(
    viewId: String,
    bookingId: Int? = null,
  ) {
    // bookingId may be null; RideHistoryView reads it back as a nullable Int from BOOKING_ID.
    val intent = intentTo(RideHistoryView::class)
      .withExtra("VIEW_ID" to viewId)
      .withExtra("BOOKING_ID" to bookingId)
    intent.startActivityWithCallbacks().overrideTransition(
      R.anim.anim_push_in,
      R.anim.anim_push_out
    )
  }

  abstract class RideHistoryViewBase :
      BaseDeepLinkActivity<RideHistoryViewBase, RideHistoryPresenterBase, FragmentContainerBinding>(),
      RideHistoryContract.Host,
      BookingDetailRoute.BookingDetailHost,
      BookingNavigator.Host,
      ActivityContext,
      ActivityHost

  abstract class RideHistoryPresenterBase : BaseScreenFragment<RideHistoryViewBase>()
}
