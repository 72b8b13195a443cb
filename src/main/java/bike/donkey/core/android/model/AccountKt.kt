/*
 * Extension helpers that look up per-vehicle-type fees on a nullable Account, falling back to
 * VehicleType defaults when the account is null or has no matching entry.
 */
@file:JvmName("AccountKt")

package bike.donkey.core.android.model

fun Account?.getLostVehicleFee(vehicleType: VehicleType): Account.LostVehicleFee =
    this?.getLostVehicleFees()?.firstOrNull { it.type == vehicleType }
        ?: Account.LostVehicleFee(
            type = vehicleType,
            uninsuredFee = vehicleType.getLostVehicleFee(false),
            insuredFee = vehicleType.getLostVehicleFee(true)
        )

// Falls back to the uninsured lost-vehicle fee, then to the vehicle type's default.
fun Account?.getRelocationFeeFor(vehicleType: VehicleType, distance: Long?): String? {
    if (distance != null) {
        // Takes the first tier whose distance exceeds the given one, in list order; with tiers 500
        // and 1000 and a distance of 700, the label of the 1000 tier is returned.
        this?.relocationFees?.firstOrNull {
            it.distance > distance
        }?.label?.let { return it }
    }

    this?.getLostVehicleFees()?.firstOrNull { it.type == vehicleType }?.let { return it.uninsuredFee }

    return vehicleType.getRelocationFeeFor(distance)
}
