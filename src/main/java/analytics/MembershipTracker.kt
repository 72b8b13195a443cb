/*
 * Builds Segment user traits about the membership plan, the user, the device and the payment
 * method, and sends each set through eventSink.identify. Every method creates a fresh Traits map,
 * fills it and calls identify once. Three of the four methods key the traits to settings.userId;
 * identifyUser uses the id of the user passed in instead. The root check comes from a RootDetector
 * taken from the global Koin container on first use, so Koin must be started before identifyUser
 * runs.
 */
package analytics

import android.os.Build
import bike.donkey.core.android.model.Membership
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.User
import bike.donkey.core.android.model.VehicleType
import checks.orFalse
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import com.segment.analytics.Traits
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools
import security.RootDetector

class MembershipTracker : AnalyticsTracker() {

    // Resolved lazily from the global Koin container
    private val service: RootDetector by lazy(KoinPlatformTools.defaultLazyMode()) {
        GlobalContext.get().get()
    }

    /**
     * Identifies the current settings user with plan details plus per-vehicle-type item traits; a
     * null plan yields member_plan "No plan" and an empty membership_id.
     */
    fun trackMembershipChange(subscription: Membership) {
        val userId = settings.userId.toString()
        val plan = subscription.plan

        val traits = Traits()
        traits.put("member_plan", plan?.name ?: "No plan")
        // An id of -1 counts as no membership: id 42 becomes "42", while -1 or a null plan both
        // give an empty string.
        traits.put("membership_id", plan?.id?.takeIf { it != -1 }?.toString() ?: "")
        traits.put("member_plan_currency", plan?.currencyCode)
        traits.put("member_plan_price", plan?.price)

        // Only the first BIKE item counts. Its three count and time traits are written only when
        // it exists, while the boolean flag below is always written and is false when no such item
        // exists.
        val bikeItem = plan?.items?.firstOrNull { it.vehicleType == VehicleType.BIKE }
        val bike = bikeItem != null
        if (bike) {
            traits.put("member_plan_item_bike_rides_count", bikeItem?.ridesCount)
            traits.put("member_plan_item_bike_free_time", bikeItem?.freeTime)
            traits.put("member_plan_item_bike_time_limit", bikeItem?.timeLimit)
        }
        traits.put("member_plan_item_bike", bike)
        // Same pattern for EBIKE, independent of the bike lookup, so a plan holding both item
        // types reports both flags as true.
        val eBikeItem = plan?.items?.firstOrNull { it.vehicleType == VehicleType.EBIKE }
        val eBike = eBikeItem != null
        if (eBike) {
            traits.put("member_plan_item_ebike_rides_count", eBikeItem?.ridesCount)
            traits.put("member_plan_item_ebike_free_time", eBikeItem?.freeTime)
            traits.put("member_plan_item_ebike_time_limit", eBikeItem?.timeLimit)
        }
        traits.put("member_plan_item_ebike", eBike)

        traits.put("membership_state", subscription.state)
        traits.put("membership_period_ends_at", subscription.periodEndsAt)

        eventSink.identify(userId, traits)
    }

    fun identifyUser(
        newUser: User?,
        plan: MembershipPlan?
    ) {
        val traits = Traits()
        traits.put("name", newUser?.name)
        traits.put("email", newUser?.email)
        // Phone is shared only for a verified user; name and email are put regardless, even when
        // newUser is null.
        if (newUser?.verified.orFalse()) {
            traits.put("phone", newUser?.phone)
        }
        traits.put("member_plan", plan?.name ?: "No plan")
        traits.put("membership_id", plan?.id?.takeIf { it != -1 }?.toString() ?: "")
        putPhoneTraits(traits)
        putPushStatus(traits)
        traits.put("device_manufacturer", Build.MANUFACTURER)
        traits.put("device_model", Build.MODEL)
        traits.put("device_fingerprint", Build.FINGERPRINT)
        // This is the first access of service, so the Koin lookup of RootDetector happens here.
        traits.put("device_rooted", service.isRooted())
        // Identity is the passed user's id, not settings.userId; with a null user, toString on the
        // null id gives the string "null".
        eventSink.identify(newUser?.id.toString(), traits)
    }

    fun trackPaymentMethod(paymentType: PaymentType?) {
        val userId = settings.userId.toString()
        val traits = Traits()
        traits.put("payment_method", paymentType?.trackingEntry())
        // Wallet types also record their entry as the bank payment type.
        if (paymentType is PaymentType.Wallet) {
            traits.put("payment_method_bank_payment_type", paymentType.entry)
        }
        val paymentProvider = paymentType?.paymentProviderName()
        // The provider trait is left out entirely, rather than put as null, when there is no
        // provider name.
        if (paymentProvider != null) {
            traits.put("payment_method_provider", paymentProvider)
        }
        eventSink.identify(userId, traits)
    }

    /**
     * Sends only the phone trait, keyed to the settings user id.
     */
    fun trackPhoneNumber(phone: String) {
        val traits = Traits()
        traits.put("phone", phone)
        eventSink.identify(settings.userId.toString(), traits)
    }
}
