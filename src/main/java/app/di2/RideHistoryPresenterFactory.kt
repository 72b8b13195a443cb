/*
 * Creates the ride history presenter from an optional filter and an optional user id, read in that
 * order from the injection parameters, plus one dependency resolved from the scope.
 */
package app.di2

import com.cyvizo.bike.android.screens.ride_history.RideHistoryPresenter
import com.cyvizo.bike.android.screens.ride_history.RideHistoryScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object RideHistoryPresenterFactory: Function2<Scope, ParametersHolder, RideHistoryScreen.RideHistoryPresenterBase> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RideHistoryScreen.RideHistoryPresenterBase {
    val filter: String? = p2.component1()
    val userId: Int? = p2.component2()
    return RideHistoryPresenter(filter, userId, p1.get())
  }
}
