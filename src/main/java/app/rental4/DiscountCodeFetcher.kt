/*
 * Looks up a discount code through DiscountCodeApi with the stored authorization id as bearer,
 * sending the vehicle type's entry and passing nullable hub and bike count as given.
 */
package app.rental4

import app.storage2.AuthStore
import bike.donkey.core.android.model.VehicleType
import networking.api.DiscountCodeApi

class DiscountCodeFetcher(private val session: AuthStore, private val service: DiscountCodeApi) {

    fun fetchDiscountCode(
        code: String,
        hubIdentifier: String?,
        noOfBikes: Int?,
        vehicleType: VehicleType?
    ) =
        service.getDiscountCode(
            bearer = session.getAuthorizationId(),
            code = code,
            hubIdentifier = hubIdentifier,
            noOfBikes = noOfBikes,
            vehicleType = vehicleType?.entry
        )
}
