/*
 * Turns app model objects, device state and plain maps into Segment analytics properties and
 * traits. Each extension writes a fixed set of snake_case keys into the Properties or Traits map
 * it is called on. Three lazily resolved Koin singletons supply device, foreground and
 * notification state, so Koin's global context must be started before any function that reads them
 * runs. rentalTrackingProperties flattens a Rental into a plain map, and the map-taking overloads
 * later copy its non-null entries back into Properties. putDistances reads hub coordinates that
 * earlier calls wrote, so it must run after them.
 */
package analytics

import app.activity.ActivityTracker
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.City
import bike.donkey.core.android.model.EvleRix
import bike.donkey.core.android.model.DiscountCode
import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Lock
import bike.donkey.core.android.model.MembershipPaymentOption
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.MembershipPlanAccount
import bike.donkey.core.android.model.Rental
import bike.donkey.core.android.model.RideHistory
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.Wallet
import bike.donkey.core.model.Coordinates
import bike.donkey.model.FreeRide
import bike.donkey.core.model.TheftInsuranceType
import checks.intOrZero
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.notifications.NotificationScheduler
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import app.device.AnalyticsTracker
import app.device.NetworkStatus
import app.view.ext.formatDateWith
import app.view.ext.getStringOrEmpty
import app.dropoff.distanceMeters
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools
import app.rental4.ProductState
import app.donkey.state.parseStartedAt
import java.util.Currency
import java.util.UUID

/**
 * Resolved from the global Koin container on first access, not at file load. If no
 * AnalyticsTracker definition is registered, that first access throws. The default lazy mode
 * decides how concurrent first reads are synchronised.
 */
private val phoneInfo: AnalyticsTracker by lazy(KoinPlatformTools.defaultLazyMode()) {
    GlobalContext.get().get<AnalyticsTracker>()
}
/**
 * Supplies phone_app_in_foreground through hasActivity(). Like the other two fields, it is
 * resolved once and then reused for the life of the process.
 */
private val appState: ActivityTracker by lazy(KoinPlatformTools.defaultLazyMode()) {
    GlobalContext.get().get<ActivityTracker>()
}
/**
 * Shared by the rental live-activity state and the push trait, so both report from the same
 * scheduler instance.
 */
private val notifications: NotificationScheduler by lazy(KoinPlatformTools.defaultLazyMode()) {
    GlobalContext.get().get<NotificationScheduler>()
}

/**
 * Every value is read live at call time, so two events a moment apart can report different
 * battery, network or permission states. It uses Map.put directly, which has the same effect as
 * the set calls used elsewhere.
 */
fun Properties.putPhoneProperties() {
    put("phone_battery_level", phoneInfo.batteryLevel)
    put("phone_internet_connection", phoneInfo.getNetworkStatus().connectionName())
    put("phone_locale_country", phoneInfo.countryCode)
    put("phone_locale_language", phoneInfo.language)
    put("phone_app_language", getStringOrEmpty(R.string.app_language))
    put("phone_app_in_foreground", appState.hasActivity())
    put("phone_is_ble_permission_granted", phoneInfo.hasConnectPermission())
    put("phone_is_location_permission_granted", phoneInfo.hasLocationPermission())
    put("phone_is_storage_permission_granted", phoneInfo.hasStoragePermission())
    put("phone_is_notification_permission_granted", phoneInfo.isNotificationEnabled())
}

/**
 * Only language and country go into user traits. Battery, network and permission values stay
 * per-event properties.
 */
fun Traits.putPhoneTraits() {
    put("phone_app_language", getStringOrEmpty(R.string.app_language))
    put("phone_locale_country", phoneInfo.countryCode)
}

/**
 * The pickup_hub_ prefix lets these keys sit beside the hub_ keys from putHubProperties in one
 * event. putDistances reads the pickup coordinates back from here. A null hub adds nothing.
 */
fun Properties.putPickupHub(hub: Hub?) {
    hub?.let {
        set("pickup_hub_id", hub.hubId)
        set("pickup_hub_identifier", hub.identifier)
        set("pickup_hub_name", hub.name)
        set("pickup_hub_type", hub.hubTypeEntry)
        set("pickup_hub_location_latitude", hub.latitude)
        set("pickup_hub_location_longitude", hub.longitude)
    }
}

/**
 * A null rental adds nothing. Within a rental, a missing hub, pricing or reservation stores null
 * under that key rather than skipping it. rental_start_date is null when parseStartedAt returns
 * null.
 */
fun Properties.putRentalProperties(rental: Rental?) {
    rental?.let {
        set("rental_id", rental.id)
        set("rental_start_date", rental.parseStartedAt()?.let { it.formatDateWith() })
        set("rental_theft_insurance", rental.theftInsurance)
        set("rental_theft_insurance_type", rental.hub?.pricing?.theftInsuranceTypeEntry)
        set("rental_theft_insurance_hour_price", rental.hub?.pricing?.theftInsuranceHourValue)
        set("rental_added_to_booking", rental.wasAdded)
        set("rental_reservation_included", rental.reservation)
        set("rental_reservation_cost", rental.hub?.pricing?.reservation?.fee?.toLong())
        set("rental_reservation_duration", rental.hub?.pricing?.reservation?.duration)
        set("rental_welvetec_photo_required", rental.welvetecPhotoRequired)
        set("rental_live_activity_state", notifications.getNotificationStatus(rental.hub?.accountId).stateName())
    }
}

/**
 * This is the map-driven twin of the Rental overload and usually receives the map from
 * rentalTrackingProperties. Only non-null entries are copied, so a missing key or null value
 * leaves any earlier value for that key in place. The two theft-insurance keys are read here but
 * are not produced by rentalTrackingProperties.
 */
fun Properties.putRentalProperties(properties: Map<String, Any?>) {
    properties["rental_id"]?.let { set("rental_id", it) }
    properties["rental_start_date"]?.let { set("rental_start_date", it) }
    properties["rental_theft_insurance"]?.let { set("rental_theft_insurance", it) }
    properties["rental_theft_insurance_type"]?.let { set("rental_theft_insurance_type", it) }
    properties["rental_theft_insurance_hour_price"]?.let { set("rental_theft_insurance_hour_price", it) }
    properties["rental_added_to_booking"]?.let { set("rental_added_to_booking", it) }
    properties["rental_reservation_included"]?.let { set("rental_reservation_included", it) }
    properties["rental_reservation_cost"]?.let { set("rental_reservation_cost", it) }
    properties["rental_reservation_duration"]?.let { set("rental_reservation_duration", it) }
    properties["rental_welvetec_photo_required"]?.let { set("rental_welvetec_photo_required", it) }
    // The live-activity state is added only when account_id is an Int. A null, or a number boxed
    // as another type such as Long, skips the status lookup entirely.
    if (properties["account_id"] is Int) {
        val accountId = properties["account_id"] as Int
        val status = notifications.getNotificationStatus(accountId).stateName()
        set("rental_live_activity_state", status)
    }
}

/**
 * number_of_bikes is written even when hub is null, and is skipped only when the count itself is
 * null.
 */
fun Properties.putHubProperties(hub: Hub?, noOfVehicles: Int?) {
    hub?.let {
        set("hub_id", hub.hubId)
        set("hub_identifier", hub.identifier)
        set("hub_name", hub.name)
        set("hub_type", hub.hubTypeEntry)
        set("hub_location_latitude", hub.latitude)
        set("hub_location_longitude", hub.longitude)
    }
    noOfVehicles?.let { set("number_of_bikes", noOfVehicles) }
}

/**
 * Writes the same hub_ keys as putHubProperties, taking id and spotTypeEntry from the spot. If
 * both run on one Properties, the later call wins.
 */
fun Properties.putHubSpotProperties(hub: HubSpot?, noOfVehicles: Int?) {
    hub?.let {
        set("hub_id", hub.id)
        set("hub_identifier", hub.identifier)
        set("hub_name", hub.name)
        set("hub_type", hub.spotTypeEntry)
        set("hub_location_latitude", hub.latitude)
        set("hub_location_longitude", hub.longitude)
    }
    noOfVehicles?.let { set("number_of_bikes", noOfVehicles) }
}

/**
 * Unlike most helpers here, a null plan still writes every top-level key: member_plan becomes "No
 * plan" and the other four keys hold null. Analytics can therefore tell a plan-less user from a
 * missing property.
 */
fun Properties.putMembershipPlanProperties(plan: MembershipPlan?) {
    set("member_plan", plan?.name ?: "No plan")
    set("member_plan_id", plan?.id)
    set("member_plan_reference_code", plan?.referenceCode)
    set("member_plan_currency", plan?.currencyCode)
    set("member_plan_price", plan?.price)
    // Only the first BIKE item is used; any further BIKE items in the list are ignored.
    val bikePlan = plan?.items?.firstOrNull { it.vehicleType == VehicleType.BIKE }
    val hasBike = bikePlan != null
    // The detail keys are written only when a bike item exists. The boolean flag is always
    // written, so a plan with only an EBIKE item reports member_plan_item_bike = false and has no
    // bike detail keys.
    if (hasBike) {
        set("member_plan_item_bike_rides_count", bikePlan?.ridesCount)
        set("member_plan_item_bike_free_time", bikePlan?.freeTime)
        set("member_plan_item_bike_time_limit", bikePlan?.timeLimit)
    }
    set("member_plan_item_bike", hasBike)

    // This follows the same rule as the bike item above: first EBIKE item only, and the flag is
    // always set.
    val ebikePlan = plan?.items?.firstOrNull { it.vehicleType == VehicleType.EBIKE }
    val hasEbike = ebikePlan != null
    if (hasEbike) {
        set("member_plan_item_ebike_rides_count", ebikePlan?.ridesCount)
        set("member_plan_item_ebike_free_time", ebikePlan?.freeTime)
        set("member_plan_item_ebike_time_limit", ebikePlan?.timeLimit)
    }
    set("member_plan_item_ebike", hasEbike)
}

/**
 * All five keys are written even for a null option, each then holding null.
 */
fun Properties.putMembershipPaymentOption(paymentOption: MembershipPaymentOption?) {
    set("commitment_option_uuid", paymentOption?.uuid)
    set("commitment_option_type", paymentOption?.typeEntry)
    set("commitment_option_yearly_discount", paymentOption?.yearlyDiscount)
    set("commitment_option_initial_fee", paymentOption?.initialFee)
    set("commitment_option_minimum_duration", paymentOption?.minimumDuration)
}

/**
 * Nothing is written for a null payment type, and the provider name is then dropped too, even if
 * it was given.
 */
fun Properties.putPaymentMethod(paymentType: PaymentType?, paymentProviderName: String?) {
    paymentType?.let {
        set("selected_payment_method_type", paymentType.trackingEntry())
        // Only wallet payments add the bank payment type. For them the method type reads
        // "bank_payment_wallet" while this key carries the raw entry.
        if (paymentType is PaymentType.Wallet) {
            set("selected_payment_method_bank_payment_type", paymentType.entry)
        }
        paymentProviderName?.let {
            set("selected_payment_method_provider", paymentProviderName)
        }
    }
}

/**
 * Currency is stored as its ISO code string, not as a Currency object.
 */
fun Properties.putWalletOffer(walletOffers: Wallet.Offer?) {
    walletOffers?.let {
        set("selected_wallet_offer_deposit", walletOffers.amount)
        set("selected_wallet_offer_bonus", walletOffers.bonus)
        set("selected_wallet_offer_min_amount", walletOffers.minAmount)
        set("selected_wallet_offer_currency", walletOffers.currency?.currencyCode)
        set("selected_wallet_offer_offer_id", walletOffers.id)
    }
}

/**
 * The type is stored as the TheftInsuranceType value itself. The hour price is an optional string
 * that is skipped when null.
 */
fun Properties.putTheftInsurance(type: TheftInsuranceType, hourPrice: String?) {
    set("theft_insurance_type", type)
    hourPrice?.let {
        set("theft_insurance_hour_price", hourPrice)
    }
}

/**
 * firstTimeRider is dropped when userId is null, so the flag never appears without a user id.
 */
fun Properties.putUserProperties(userId: Int?, firstTimeRider: Boolean) {
    userId?.let {
        set("user_id", userId)
        set("user_is_first_time_rider", firstTimeRider)
    }
}

/**
 * user_location_available is always written, as false when no location is given. Accuracy is kept
 * only together with a location and is truncated by toInt, so 12.9f becomes 12.
 */
fun Properties.putUserLocation(userLocation: Coordinates? = null, accuracy: Float? = null) {
    set("user_location_available", userLocation != null)
    userLocation?.let {
        set("user_location", "${userLocation.latitude}, ${userLocation.longitude}")
        set("user_location_latitude", userLocation.latitude)
        set("user_location_longitude", userLocation.longitude)
        accuracy?.let {
            set("user_location_accuracy", accuracy.toInt())
        }
    }
}

/**
 * bike_id and vehicle_id both carry vehicle.id, so reports keyed on either name stay filled.
 */
fun Properties.putVehicleProperties(vehicle: Vehicle?) {
    vehicle?.let {
        set("bike_id", vehicle.id)
        set("vehicle_id", vehicle.id)
        set("vehicle_type", vehicle.type.entry)
    }
}

/**
 * Copies only non-null entries, matching the keys that rentalTrackingProperties writes.
 */
fun Properties.putVehicleProperties(properties: Map<String, Any?>) {
    properties["bike_id"]?.let { set("bike_id", it) }
    properties["vehicle_id"]?.let { set("vehicle_id", it) }
    properties["vehicle_type"]?.let { set("vehicle_type", it) }
}

/**
 * Writes the key even when id is null, which can clear a value set earlier on the same Properties.
 */
fun Properties.putVehicleId(id: Int?) {
    set("vehicle_id", id)
}

/**
 * A null type stores null under vehicle_type rather than skipping it.
 */
fun Properties.putVehicleType(type: VehicleType?) {
    set("vehicle_type", type?.entry)
}

fun Properties.putViewProperties(view: AnalyticsView) {
    set("view", view.label)
}

/**
 * The whole block depends on a wallet. wallet_type comes from the payment type alone: a
 * PaymentType.Wallet gives "bpw", any other non-null type gives "regular", and null gives "none".
 */
fun Properties.putWalletProperties(wallet: Wallet?, paymentType: PaymentType?) {
    wallet?.let {
        set("wallet_type", if (paymentType is PaymentType.Wallet) "bpw" else if (paymentType != null) "regular" else "none")
        set("wallet_deposit", wallet.deposited)
        set("wallet_bonus", wallet.bonus)
        set("wallet_currency", wallet.currency?.currencyCode)
        // Auto top-up details appear only when an elmeLinOffer exists. wallet_auto_top_up_enabled
        // is always written, as false when there is no offer.
        val elmeLinEnabled = wallet.elmeLinOffer != null
        if (elmeLinEnabled) {
            set("wallet_auto_top_up_amount", wallet.elmeLinOffer?.amount)
            set("wallet_auto_top_up_bonus", wallet.elmeLinOffer?.bonus)
            set("wallet_auto_top_up_currency", wallet.elmeLinOffer?.currency?.currencyCode)
        }
        set("wallet_auto_top_up_enabled", elmeLinEnabled)
    }
}

/**
 * The branches are checked in order. A FreeRide product maps to REFERRAL. A Booking maps to
 * ADD_VEHICLE when hasActiveRentals is true and to BOOKING otherwise. A MembershipPlan maps to
 * MEMBERSHIP_SIGN_UP. Anything else, including a null product, falls back to ACCOUNT.
 */
fun ProductState.funnelOf(): Funnel =
    when {
        product is FreeRide -> Funnel.REFERRAL
        product is Booking -> if (hasActiveRentals) Funnel.ADD_VEHICLE else Funnel.BOOKING
        product is MembershipPlan -> Funnel.MEMBERSHIP_SIGN_UP
        else -> Funnel.ACCOUNT
    }

/** The same funnel, as the screens read it: a property, or a function of the product state. */
val ProductState.funnelOf: Funnel get() = funnelOf()

/**
 * The JvmName keeps this plain function from clashing with the extension above. Both would
 * otherwise compile to a static method taking one ProductState.
 */
@JvmName("funnelOfProduct") fun funnelOf(product: ProductState): Funnel = product.funnelOf()

/**
 * Wallet and Card get fixed tracking names. Every other type reports its own entry, which may be
 * null.
 */
fun PaymentType.trackingEntry(): String? =
    when (this) {
        is PaymentType.Wallet -> "bank_payment_wallet"
        is PaymentType.Card -> "credit_card"
        else -> entry
    }

/**
 * Flattens a rental into a plain map that keeps null values, so the data outlives the Rental
 * object. The map-taking overloads later pick out their keys and skip nulls. Keys are grouped by
 * prefix: account, vehicle, city, evlerix, lock and rental. The evlerix currency is stored as a
 * code string.
 */
fun rentalTrackingProperties(rental: Rental): Map<String, Any?> = with(rental) {
    buildMap {
        set("account_id", hub?.accountId)
        set("bike_id", vehicle?.id)
        set("vehicle_id", vehicle?.id)
        set("vehicle_type", vehicle?.type?.entry)
        set("city_id", hub?.city?.id)
        set("city_name", hub?.city?.name)
        set("city_country_code", hub?.city?.countryCode)
        set("evlerix_id", evleRix?.id)
        set("evlerix_name", evleRix?.name)
        set("evlerix_price", evleRix?.priceValue)
        set("evlerix_currency", evleRix?.currencyCode)
        set("evlerix_duration", evleRix?.duration)
        set("lock_id", vehicle?.lock?.id)
        set("lock_manufacturer_name", vehicle?.lock?.manufacturer)
        set("rental_id", id)
        set("rental_start_date", parseStartedAt()?.let { it.formatDateWith() })
        set("rental_theft_insurance", theftInsurance)
        set("rental_added_to_booking", wasAdded)
        set("rental_reservation_included", reservation)
        set("rental_reservation_cost", hub?.pricing?.reservation?.fee?.toLong())
        set("rental_reservation_duration", hub?.pricing?.reservation?.duration)
        set("rental_welvetec_photo_required", welvetecPhotoRequired)
    }
}

/**
 * The account keys are filled from the City: account_id is city.id. The live-activity flag is
 * written only when a city is present and the flag is non-null.
 */
fun Properties.putAccountProperties(city: City?, isLiveActivityEnabled: Boolean? = null) {
    city?.let {
        set("account_id", city.id)
        set("account_name", city.name)
        set("account_country_code", city.countryCode)
        isLiveActivityEnabled?.let { set("account_live_activity_enabled", isLiveActivityEnabled) }
    }
}

/**
 * Writes only id and name, and no country code or live-activity flag.
 */
fun Properties.putMembershipAccount(account: MembershipPlanAccount?) {
    account?.let {
        set("account_id", account.id)
        set("account_name", account.name)
    }
}

/**
 * As with the City overload, the live-activity flag is tied to a present account id.
 */
fun Properties.putAccountId(accountId: Int?, isLiveActivityEnabled: Boolean?) {
    accountId?.let {
        set("account_id", accountId)
        isLiveActivityEnabled?.let { set("account_live_activity_enabled", isLiveActivityEnabled) }
    }
}

/**
 * Copies only non-null entries and never sets the live-activity flag.
 */
fun Properties.putAccountProperties(properties: Map<String, Any?>) {
    properties["account_id"]?.let { set("account_id", it) }
    properties["account_name"]?.let { set("account_name", it) }
    properties["account_country_code"]?.let { set("account_country_code", it) }
}

/**
 * Counts come from the booking's rentals list, read through intOrZero, so booking_multiple_rentals
 * is true only when there are two or more rentals.
 */
fun Properties.putBookingProperties(booking: RideHistory.Booking?) {
    booking?.let {
        set("booking_id", booking.id)
        set("booking_multiple_rentals", (booking.rentals?.size).intOrZero() > 1)
        set("booking_number_of_rentals", (booking.rentals?.size).intOrZero())
        // Rentals sharing a start time count once; more than one start time means a vehicle was added later
        set("booking_with_added_vehicle", (booking.rentals?.distinctBy { it.startTime }?.size).intOrZero() > 1)
    }
}

/**
 * booking_id comes only from the first rental and is converted to Int. An empty list writes a
 * count of 0, false for both flags, and no booking_id.
 */
fun Properties.putBookingRentals(rentals: List<Rental>?) {
    rentals?.let {
        // If the first rental has no bookingId, booking_id is skipped while the counts are still
        // written.
        rentals.firstOrNull()?.bookingId?.let { bookingId ->
            set("booking_id", bookingId.toInt())
        }
        set("booking_multiple_rentals", (rentals.size).intOrZero() > 1)
        set("booking_number_of_rentals", (rentals.size).intOrZero())
        set("booking_with_added_vehicle", rentals.distinctBy { it.startedAt }.size > 1)
    }
}

/**
 * Reads the city_ keys that rentalTrackingProperties writes, skipping nulls.
 */
fun Properties.putCityProperties(properties: Map<String, Any?>) {
    properties["city_id"]?.let { set("city_id", it) }
    properties["city_name"]?.let { set("city_name", it) }
    properties["city_country_code"]?.let { set("city_country_code", it) }
}

fun Properties.putCityProperties(city: City?) {
    city?.let {
        set("city_id", city.id)
        set("city_name", city.name)
        set("city_country_code", city.countryCode)
    }
}

/**
 * Stores evleRix.currency as it is, while the map overload below rebuilds a Currency from a code
 * string.
 */
fun Properties.putEvleRixProperties(evleRix: EvleRix?) {
    evleRix?.let {
        set("evlerix_id", evleRix.id)
        set("evlerix_name", evleRix.name)
        set("evlerix_price", evleRix.priceValue)
        set("evlerix_currency", evleRix.currency)
        set("evlerix_duration", evleRix.duration)
    }
}

/**
 * Only a String currency code is converted. Any other value under evlerix_currency is ignored, and
 * an unknown code makes Currency.getInstance throw IllegalArgumentException.
 */
fun Properties.putEvleRixProperties(properties: Map<String, Any?>) {
    properties["evlerix_id"]?.let { set("evlerix_id", it) }
    properties["evlerix_name"]?.let { set("evlerix_name", it) }
    properties["evlerix_price"]?.let { set("evlerix_price", it) }
    (properties["evlerix_currency"] as? String)?.let { set("evlerix_currency", Currency.getInstance(it)) }
    properties["evlerix_duration"]?.let { set("evlerix_duration", it) }
}

/**
 * Percentage and free minutes are optional and narrowed with toInt and toLong. A code with neither
 * value still records its id and code.
 */
fun Properties.putDiscountCode(discountCode: DiscountCode?) {
    discountCode?.let {
        set("coupon_id", discountCode.id)
        set("coupon_code", discountCode.code)
        discountCode.percentage?.let {
            set("coupon_discount_percentage", it.toInt())
        }
        discountCode.freeMinutes?.let {
            set("coupon_free_time_minutes", it.toLong())
        }
    }
}

/**
 * is_successful is always written. latest_error appears only when an error string is passed.
 */
fun Properties.putSuccessStatus(isSuccessful: Boolean, latestError: String? = null) {
    set("is_successful", isSuccessful)
    latestError?.let {
        set("latest_error", latestError)
    }
}

/**
 * Each outcome supplies its own key and the UUID is the value. If two outcomes give the same key,
 * the later pair in the list overwrites the earlier one.
 */
fun Properties.putFlows(flows: List<Pair<AddOnFlowOutcome, UUID>>) {
    flows.forEach { flow -> set(flow.first.propertyKey(), flow.second) }
}

/**
 * Stores the funnel's name string rather than the Funnel value.
 */
fun Properties.putFunnel(funnel: Funnel) {
    set("funnel", funnel.funnelName())
}

// Hub coordinates are read back as strings from the already collected properties
fun Properties.putDistances(current: Coordinates) {
    // If the key is absent, holds a non-String value, or holds a string that does not parse as a
    // double, the pair yields null and no distance is written. For example, "52.37" and "4.89"
    // give a distance, while a missing longitude gives none.
    val pickUpHubLat = get("pickup_hub_location_latitude")
        ?.let { (it as? String)?.toDoubleOrNull() }
    val pickUpHubLng = get("pickup_hub_location_longitude")
        ?.let { (it as? String)?.toDoubleOrNull() }
    if (pickUpHubLat != null && pickUpHubLng != null) {
        set("pickup_hub_user_distance", distanceMeters(current,  Coordinates(pickUpHubLat, pickUpHubLng)))
    }
    // This check is independent of the pickup hub, so one call can add none, one or both
    // distances.
    val hubLat = get("hub_location_latitude")?.let { (it as? String)?.toDoubleOrNull() }
    val hubLng = get("hub_location_longitude")?.let { (it as? String)?.toDoubleOrNull() }
    if (hubLat != null && hubLng != null) {
        set("hub_user_distance", distanceMeters(current, Coordinates(hubLat, hubLng)))
    }
}

/**
 * Lock id and manufacturer use the same keys that rentalTrackingProperties writes from
 * vehicle.lock.
 */
fun Properties.putLockProperties(lock: Lock?) {
    lock?.let {
        set("lock_id", lock.id)
        set("lock_manufacturer_name", lock.manufacturer)
    }
}

/**
 * The map counterpart copies only non-null entries.
 */
fun Properties.putLockProperties(properties: Map<String, Any?>) {
    properties["lock_id"]?.let { set("lock_id", it) }
    properties["lock_manufacturer_name"]?.let { set("lock_manufacturer_name", it) }
}

/** The network as the phone_internet_connection property names it. */
private fun NetworkStatus.connectionName(): String = when (this) {
    is NetworkStatus.Connected -> transport.name.lowercase()
    NetworkStatus.Disconnected -> "none"
}

/**
 * Stored as a user trait rather than an event property, read live from the notification scheduler.
 */
fun Traits.putPushStatus() {
    put("MSG-push", notifications.areNotificationsEnabled())
}

/**
 * Each wrapper forwards to its extension. The distinct JvmName is needed because an extension with
 * receiver R compiles to a static method whose first parameter is R, which would clash with a
 * plain function taking the same parameters.
 */
@JvmName("putPhonePropertiesOf") fun putPhoneProperties(properties: Properties) = properties.putPhoneProperties()
@JvmName("putPhoneTraitsOf") fun putPhoneTraits(properties: Traits) = properties.putPhoneTraits()
@JvmName("putPickupHubOf") fun putPickupHub(properties: Properties, hub: Hub?) = properties.putPickupHub(hub)
@JvmName("putRentalPropertiesOf") fun putRentalProperties(properties: Properties, rental: Rental?) = properties.putRentalProperties(rental)
/**
 * The second overload of a name gets a numbered suffix so every wrapper keeps its own JVM method
 * name.
 */
@JvmName("putRentalPropertiesOf2") fun putRentalProperties(target: Properties, properties: Map<String, Any?>) = target.putRentalProperties(properties)
@JvmName("putHubPropertiesOf") fun putHubProperties(properties: Properties, hub: Hub?, numberOfVehicles: Int?) = properties.putHubProperties(hub, numberOfVehicles)
@JvmName("putHubSpotPropertiesOf") fun putHubSpotProperties(properties: Properties, hubSpot: HubSpot?, numberOfVehiclesAtHub: Int?) = properties.putHubSpotProperties(hubSpot, numberOfVehiclesAtHub)
@JvmName("putMembershipPlanPropertiesOf") fun putMembershipPlanProperties(properties: Properties, plan: MembershipPlan?) = properties.putMembershipPlanProperties(plan)
@JvmName("putMembershipPaymentOptionOf") fun putMembershipPaymentOption(properties: Properties, paymentOption: MembershipPaymentOption?) = properties.putMembershipPaymentOption(paymentOption)
@JvmName("putPaymentMethodOf") fun putPaymentMethod(properties: Properties, paymentType: PaymentType?, paymentProviderName: String?) = properties.putPaymentMethod(paymentType, paymentProviderName)
@JvmName("putWalletOfferOf") fun putWalletOffer(properties: Properties, walletOffers: Wallet.Offer?) = properties.putWalletOffer(walletOffers)
@JvmName("putTheftInsuranceOf") fun putTheftInsurance(properties: Properties, theftInsuranceType: TheftInsuranceType, theftInsuranceHourPrice: String?) = properties.putTheftInsurance(theftInsuranceType, theftInsuranceHourPrice)
@JvmName("putUserPropertiesOf") fun putUserProperties(properties: Properties, userId: Int?, firstTimeRider: Boolean) = properties.putUserProperties(userId, firstTimeRider)
@JvmName("putUserLocationOf") fun putUserLocation(properties: Properties, userLocation: Coordinates? = null, accuracy: Float? = null) = properties.putUserLocation(userLocation, accuracy)
@JvmName("putVehiclePropertiesOf") fun putVehicleProperties(properties: Properties, vehicle: Vehicle?) = properties.putVehicleProperties(vehicle)
@JvmName("putVehiclePropertiesOf2") fun putVehicleProperties(target: Properties, properties: Map<String, Any?>) = target.putVehicleProperties(properties)
@JvmName("putVehicleIdOf") fun putVehicleId(properties: Properties, id: Int?) = properties.putVehicleId(id)
@JvmName("putVehicleTypeOf") fun putVehicleType(properties: Properties, type: VehicleType?) = properties.putVehicleType(type)
@JvmName("putViewPropertiesOf") fun putViewProperties(properties: Properties, view: AnalyticsView) = properties.putViewProperties(view)
@JvmName("putWalletPropertiesOf") fun putWalletProperties(properties: Properties, wallet: Wallet?, defaultPaymentMethodType: PaymentType?) = properties.putWalletProperties(wallet, defaultPaymentMethodType)
@JvmName("putAccountPropertiesOf") fun putAccountProperties(properties: Properties, city: City?, isLiveActivityEnabled: Boolean? = null) = properties.putAccountProperties(city, isLiveActivityEnabled)
@JvmName("putMembershipAccountOf") fun putMembershipAccount(properties: Properties, account: MembershipPlanAccount?) = properties.putMembershipAccount(account)
@JvmName("putAccountIdOf") fun putAccountId(properties: Properties, accountId: Int?, isLiveActivityEnabled: Boolean?) = properties.putAccountId(accountId, isLiveActivityEnabled)
@JvmName("putAccountPropertiesOf2") fun putAccountProperties(target: Properties, properties: Map<String, Any?>) = target.putAccountProperties(properties)
@JvmName("putBookingPropertiesOf") fun putBookingProperties(properties: Properties, booking: RideHistory.Booking?) = properties.putBookingProperties(booking)
@JvmName("putBookingRentalsOf") fun putBookingRentals(properties: Properties, rentals: List<Rental>?) = properties.putBookingRentals(rentals)
@JvmName("putCityPropertiesOf") fun putCityProperties(target: Properties, properties: Map<String, Any?>) = target.putCityProperties(properties)
@JvmName("putCityPropertiesOf2") fun putCityProperties(properties: Properties, city: City?) = properties.putCityProperties(city)
@JvmName("putEvleRixPropertiesOf") fun putEvleRixProperties(properties: Properties, evleRix: EvleRix?) = properties.putEvleRixProperties(evleRix)
@JvmName("putEvleRixPropertiesOf2") fun putEvleRixProperties(target: Properties, properties: Map<String, Any?>) = target.putEvleRixProperties(properties)
@JvmName("putDiscountCodeOf") fun putDiscountCode(properties: Properties, discountCode: DiscountCode?) = properties.putDiscountCode(discountCode)
@JvmName("putSuccessStatusOf") fun putSuccessStatus(properties: Properties, isSuccessful: Boolean, latestError: String? = null) = properties.putSuccessStatus(isSuccessful, latestError)
@JvmName("putFlowsOf") fun putFlows(properties: Properties, flows: List<Pair<AddOnFlowOutcome, UUID>>) = properties.putFlows(flows)
@JvmName("putFunnelOf") fun putFunnel(properties: Properties, funnel: Funnel) = properties.putFunnel(funnel)
@JvmName("putDistancesOf") fun putDistances(properties: Properties, current: Coordinates) = properties.putDistances(current)
@JvmName("putLockPropertiesOf") fun putLockProperties(properties: Properties, lock: Lock?) = properties.putLockProperties(lock)
@JvmName("putLockPropertiesOf2") fun putLockProperties(target: Properties, properties: Map<String, Any?>) = target.putLockProperties(properties)
@JvmName("putPushStatusOf") fun putPushStatus(properties: Traits) = properties.putPushStatus()
