/*
 * Picks the presenter that ends a rental, choosing by the rental's vehicle, and fetches it from
 * Koin's global container with the rental id as its parameter. The checks run in order and the
 * first match wins. For example, an online vehicle whose onlineProvider is VAIMOO gets
 * RentalEndFlowOnline even if it is an e-bike, because the provider checks come before the type
 * checks.
 */
package app.donkey.state

import app.rental3.BasicRentalFlow
import app.rental3.OnlineRentalFlow
import app.rental3.PricedRentalFlow
import app.rental3.RentalEndFlow
import app.rental3.RentalEndFlowOffline
import app.rental3.RentalEndFlowOnline
import app.rental3.RentalEndPresenter
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import checks.intOrMinusOne
import checks.orFalse
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

fun Rental.resolveProvider(): RentalEndPresenter {
    if (vehicle?.isOnline.orFalse() && vehicle?.onlineProvider == Vehicle.OnlineProvider.ESCOOTER) {
        return GlobalContext.get().get(RentalEndFlow::class, null) { parametersOf(id) }
    }
    if (vehicle?.isOnline.orFalse() && vehicle?.onlineProvider == Vehicle.OnlineProvider.VAIMOO) {
        return GlobalContext.get().get(RentalEndFlowOnline::class, null) { parametersOf(id) }
    }
    if (vehicle?.isOnline.orFalse() && vehicle?.onlineProvider == Vehicle.OnlineProvider.COMODULE) {
        return GlobalContext.get().get(OnlineRentalFlow::class, null) { parametersOf(id) }
    }
    // EBIKE and ECARGO both get PricedRentalFlow, but only when the vehicle is online.
    if (vehicle?.isOnline.orFalse() && vehicle?.type == VehicleType.EBIKE) {
        return GlobalContext.get().get(PricedRentalFlow::class, null) { parametersOf(id) }
    }
    if (vehicle?.isOnline.orFalse() && vehicle?.type == VehicleType.ECARGO) {
        return GlobalContext.get().get(PricedRentalFlow::class, null) { parametersOf(id) }
    }
    // A trailer gets the offline flow, whatever its online flag says.
    if (vehicle?.type == VehicleType.TRAILER) {
        return GlobalContext.get().get(RentalEndFlowOffline::class, null) { parametersOf(id) }
    }
    // Only this fallback passes id.intOrMinusOne(); every other branch passes id as it is.
    return GlobalContext.get().get(BasicRentalFlow::class, null) { parametersOf(id.intOrMinusOne()) }
}
