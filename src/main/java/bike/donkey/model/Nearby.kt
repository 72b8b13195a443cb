/*
 * Nearby hubs and accounts, with lookups by account id and hub identifier.
 */
package bike.donkey.model

import bike.donkey.core.util.BooleanHelper
import com.google.gson.annotations.SerializedName

data class Nearby(
        @SerializedName("hubs") var hubSpots: List<HubSpot>,
        @SerializedName("accounts") var accounts: List<Account>
) {
    /**
     * Recomputed on each access; types shared by several accounts appear once.
     */
    val vehicleTypes: Set<VehicleType>
        get() = accounts
                .flatMap { it.supportedVehicleTypes }
                .toSet()

    fun isConsentRequiredFor(accountId: Int): Boolean {
        // An unknown account id or a null flag both give false.
        return BooleanHelper.orFalse(accounts.firstOrNull { it.id == accountId }?.consentRequired)
    }
    fun updateVehicles(identifier: String?, vehicles: List<Vehicle>) {
        // Only the first hub with a matching identifier is updated; no match changes nothing.
        hubSpots.firstOrNull { it.identifier == identifier }
                ?.updateVehicles(vehicles)
    }
}
