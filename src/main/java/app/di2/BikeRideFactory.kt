/*
 * Supplies the booking detail presenter by combining the booking id from the first injection
 * parameter with six dependencies that Koin resolves from the scope by their declared types.
 */
package app.di2

import app.ridehistory.detail.BookingDetailPresenter
import app.ridehistory.detail.BookingDetailRoute
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object BikeRideFactory : Function2<Scope, ParametersHolder, BookingDetailRoute.BookingDetailPresenter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): BookingDetailRoute.BookingDetailPresenter {
    val bookingId: Int = p2.component1()
    return BookingDetailPresenter(bookingId, p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
  }
}
