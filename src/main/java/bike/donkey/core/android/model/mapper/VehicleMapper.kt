/*
 * Converts network vehicles and their locks into Realm model objects. A vehicle's lock is
 * converted only when present and otherwise stays null.
 */
package bike.donkey.core.android.model.mapper

import bike.donkey.core.android.networking.model.Lock
import bike.donkey.core.android.networking.model.Vehicle

/**
 * Returns a standard List in input order; only the elements are Realm model objects.
 */
fun List<Vehicle>.toRealm() = map { it.toRealm() }

/**
 * The thirty-one positional arguments must line up with the model Vehicle constructor. Swapping
 * two arguments whose types match, such as the ticket counts, would still compile.
 */
fun Vehicle.toRealm() = bike.donkey.core.android.model.Vehicle(
    id,
    hubId,
    typeEntry,
    bikeType,
    stateEntry,
    name,
    hubName,
    latitude,
    longitude,
    accuracy,
    timeToFix,
    timeToFixDisabling,
    openTicketsCount,
    disablingTicketsCount,
    pickupTicketsCount,
    batteryLowTicketsCount,
    serialNumber,
    lock?.toRealm(),
    connectivityEntry,
    onlineProviderEntry,
    onlineProviderApiId,
    rangeText,
    batteryLevel,
    lowRange,
    hasBatteryLatch,
    batteryStateEntry,
    batteryLockStateEntry,
    tyrePressurePredicted,
    tyrePressureLastKnown,
    tyrePressureUpdatedAt,
    iotsLatestDataReceivedAt
)

/**
 * All fields pass through unchanged, and nothing here checks bikeId against the owning vehicle.
 */
fun Lock.toRealm() = bike.donkey.core.android.model.Lock(
    id,
    bikeId,
    deviceName,
    manufacturer,
    onlineProvider,
    onlineProviderApiId,
    batteryPercentage,
    updatedAt,
    stateEntry
)
