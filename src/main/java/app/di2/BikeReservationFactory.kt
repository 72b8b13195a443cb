/*
 * Returns a PaymentHistoryPresenter as the booking navigator's presenter, passing it the booking
 * id from the first injection parameter and four dependencies resolved from the scope.
 */
package app.di2

import app.payment2.BookingNavigator
import app.payment2.PaymentHistoryPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object BikeReservationFactory: Function2<Scope, ParametersHolder, BookingNavigator.Presenter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): BookingNavigator.Presenter {
    val bookingId: Int = p2.component1()
    return PaymentHistoryPresenter(bookingId, p1.get(), p1.get(), p1.get(), p1.get())
  }
}
