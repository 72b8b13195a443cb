/*
 * Produces the default free-ride presenter from six dependencies resolved from the scope, and
 * reads no injection parameters, so callers can request it without passing any.
 */
package app.di2

import com.cyvizo.bike.android.screens.free_ride.DefaultFreeRidePresenter
import com.cyvizo.bike.android.screens.free_ride.FreeRideContract
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object FreeRidePresenterFactory: Function2<Scope, ParametersHolder, FreeRideContract.Presenter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): FreeRideContract.Presenter {
    return DefaultFreeRidePresenter(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
  }
}
