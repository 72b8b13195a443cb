/*
 * Builds the add-vehicle presenter from two injection parameters, a vehicle type and a product id,
 * plus ten dependencies resolved by type from the Koin scope.
 */
package app.di2

import bike.donkey.core.android.model.VehicleType
import com.cyvizo.bike.android.screens.addvehicle.AddVehiclePresenter
import com.cyvizo.bike.android.screens.addvehicle.AddVehicleScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object AddVehiclePresenterFactory: Function2<Scope, ParametersHolder, AddVehicleScreen.AddVehicleViewModel> {
  override fun invoke(p1: Scope, p2: ParametersHolder): AddVehicleScreen.AddVehicleViewModel {
    val type: VehicleType = p2.component1()
    // Parameters are read by position, so the caller must pass the type first and the id second.
    val productId: Int = p2.component2()
    return AddVehiclePresenter(type, productId, p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
  }
}
