/*
 * Turns networking hub models into the app's models: a hub spot into HubSpot, a hub into Hub with
 * its optional city and pricing, and a VehicleHub into a spot paired with its vehicles. Nested
 * values go through the matching toRealm mappers, and a null nested object stays null instead of
 * being mapped.
 */
package bike.donkey.core.android.model.mapper

import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.networking.model.City
import bike.donkey.core.android.networking.model.Pricing
import bike.donkey.core.android.networking.model.ReservationPricing
import bike.donkey.core.android.networking.model.VehicleHub
import io.realm.RealmList

/**
 * Copies each field across unchanged, except the three per-type vehicle maps, which are rekeyed by
 * VehicleType through toVehicleCountMap.
 */
fun bike.donkey.core.android.networking.model.HubSpot.toDomain(): HubSpot {
    val spot = HubSpot(
        identifierRaw = identifierRaw,
        name = name,
        latitude = latitude,
        longitude = longitude,
        spotTypeEntry = spotTypeEntry,
        state = state,
        radius = radius,
        optimal = optimal,
        max = max,
        current = current,
        allVehicles = allVehicles.toVehicleCountMap(),
        availableVehiclesCount = availableVehiclesCount,
        availableVehicles = availableVehicles.toVehicleCountMap(),
        rentedVehiclesCount = rentedVehiclesCount,
        disabledVehiclesCount = disabledVehiclesCount,
        disabledVehicles = disabledVehicles.toVehicleCountMap(),
        timeToFix = timeToFix,
        avgTimeToFixDisabling = avgTimeToFixDisabling,
        disablingTicketsCount = disablingTicketsCount,
        pickupTicketsCount = pickupTicketsCount,
        batteryLowTicketsCount = batteryLowTicketsCount,
        openTicketsCount = openTicketsCount,
        openTicketVehiclesCount = openTicketVehiclesCount,
        batteriesToSwap = batteriesToSwap,
        timeZone = timeZone,
        restrictedToTypesValues = restrictedToTypesValues,
        accountId = accountId
    )
    // Not a constructor parameter; assigned after creation
    spot.timeToFixDisabling = timeToFixDisabling
    return spot
}

fun bike.donkey.core.android.networking.model.Hub.toRealm(): Hub {
    return Hub(
        identifier = identifier,
        hubTypeEntry = hubTypeEntry,
        thumbnail = thumbnail,
        accountId = accountId,
        name = name,
        latitude = latitude,
        longitude = longitude,
        city = city?.toRealm(),
        pricing = pricing?.toRealm()
    )
}

/**
 * Keeps only entries whose string key VehicleType.fromEntry resolves, and drops unresolved keys.
 * If two keys resolve to the same type, toMap keeps the later entry. withDefault makes getValue
 * return 0 for an absent type, while get and indexing still return null. Example: {A: 3, B: 2}
 * where only A resolves gives a one-entry map, and getValue for any other type gives 0.
 */
private fun Map<String, Int>.toVehicleCountMap(): Map<VehicleType, Int> {
    return entries.mapNotNull { (key, value) ->
        VehicleType.fromEntry(key)?.let { it to value }
    }.toMap().withDefault { 0 }
}

/**
 * listValue is copied into a new RealmList in its iteration order. A null reservation stays null;
 * otherwise it goes through the private ReservationPricing mapper.
 */
fun Pricing.toRealm(): bike.donkey.core.android.model.Pricing {
    return bike.donkey.core.android.model.Pricing(
        listValue = listValue.toCollection(RealmList()),
        theftInsuranceValue = theftInsuranceValue,
        theftInsuranceFactor = theftInsuranceFactor,
        justRideTheftInsuranceTypeEntry = justRideTheftInsuranceTypeEntry,
        theftInsuranceTypeEntry = theftInsuranceTypeEntry,
        theftInsuranceHourValue = theftInsuranceHourValue,
        currencyCode = currencyCode,
        vehicleTypeName = vehicleTypeName,
        reservation = reservation?.toRealm()
    )
}

private fun ReservationPricing.toRealm(): bike.donkey.core.android.model.ReservationPricing {
    return bike.donkey.core.android.model.ReservationPricing(
        feeValue = feeValue,
        duration = duration
    )
}

private fun City.toRealm(): bike.donkey.core.android.model.City {
    return bike.donkey.core.android.model.City(
        id = id,
        name = name,
        countryCode = countryCode
    )
}

/**
 * A null vehicles list yields null as the second value, not an empty list; otherwise each vehicle
 * is mapped in order.
 */
fun VehicleHub.toRealm(): Pair<HubSpot, List<Vehicle>?> {
    return hubSpot.toDomain() to vehicles?.map { it.toRealm() }
}
