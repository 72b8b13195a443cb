/*
 * Builds a ride history presenter from two dependencies resolved from the scope; because the
 * object is private, only code in this file can reference it.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride_history.booking_list.RideHistoryContract
import ride_history.booking_list.RideHistoryPresenter

@Suppress("FunctionName")
private object PresenterFactoryJ: Function2<Scope, ParametersHolder, RideHistoryContract.BasePresenter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RideHistoryContract.BasePresenter {
    return RideHistoryPresenter(p1.get(), p1.get())
  }
}
