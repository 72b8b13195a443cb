/*
 * Creates the charge detail presenter for a booking, reading the booking id from the first
 * injection parameter and resolving three more constructor arguments by type from the scope.
 */
package app.di2

import app.booking.ChargeDetailPresenter
import app.booking.ChargeDetailScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object BikeReturnFactory: Function2<Scope, ParametersHolder, ChargeDetailScreen.ChargeDetailBase> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ChargeDetailScreen.ChargeDetailBase {
    val bookingId: Int = p2.component1()
    return ChargeDetailPresenter(bookingId, p1.get(), p1.get(), p1.get())
  }
}
