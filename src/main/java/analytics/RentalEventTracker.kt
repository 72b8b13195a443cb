/*
 * Sends rental-related analytics events through the inherited track call, whose lambda fills in
 * the event's properties. Purchase clicks carry funnel and theft insurance data, extensions carry
 * the full rental context, and experiment starts carry caller-supplied parameters.
 */
package analytics

import bike.donkey.core.android.model.Rental
import bike.donkey.core.model.TheftInsuranceType

class RentalEventTracker : AnalyticsTracker() {

    fun trackPurchaseClick(
        funnel: FunnelSource,
        theftInsuranceType: TheftInsuranceType,
        theftInsuranceHourPrice: String?
    ) {
        // The event name is the label of DISABLED_MAKE_PURCHASE_CLICK, not a literal string.
        track(ButtonClick.DISABLED_MAKE_PURCHASE_CLICK.label) {
            putFunnel(funnel)
            putTheftInsurance(theftInsuranceType, theftInsuranceHourPrice)
        }
    }

    fun trackRentalExtension(
        rental: Rental?,
        extended: Boolean,
        variant: String,
        minLength: Long,
        maxLength: Long,
        targetLength: Long
    ) {
        track("Extend Rental Duration Event") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(
                city = rental?.hub?.city,
                isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId)
            )
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)

            // min, max and target are passed through unchanged, in whatever units the caller uses.
            put("extended", extended)
            put("variant", variant)
            put("min", minLength)
            put("max", maxLength)
            put("target", targetLength)
        }
    }

    fun trackExperimentStarted(name: String, variant: String, otherParams: Map<String, Any>) {
        track("Started Experiment") {
            put("experiment", name)
            put("variant", variant)
            // Each extra parameter becomes a property under its own key.
            for (entry in otherParams) {
                put(entry.key, entry.value)
            }
        }
    }
}
