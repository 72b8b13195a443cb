package bike.donkey.core.android.model

import app.view.ext.formatAmount
import bike.donkey.core.android.model.extensions.upTo
import com.cyvizo.bike.android.R
import java.util.Currency

/**
 * The fees and pictures a vehicle type falls back on when no account gives its own: relocation
 * tiers in metres (the last, open-ended tier is the lost-vehicle fee) and lost-vehicle fees in EUR.
 */
private val lostVehicleFees = mapOf(
    VehicleType.BIKE to (500 to 50),
    VehicleType.EBIKE to (1500 to 150),
    VehicleType.CARGO to (2000 to 200),
    VehicleType.ECARGO to (4000 to 400),
    VehicleType.ESCOOTER to (1000 to 100),
    VehicleType.TRAILER to (500 to 50),
)

val VehicleType.relocationFees: List<FeePerDistance>
    get() = listOf(10 upTo 500, 20 upTo 1_000, 50 upTo 5_000, lostVehicleFees.getValue(this).first upTo Long.MAX_VALUE)

/** upToDate picks the insured fee, otherwise the uninsured one. */
fun VehicleType.getLostVehicleFee(upToDate: Boolean): String =
    lostVehicleFees.getValue(this).let { (uninsured, insured) -> if (upToDate) insured else uninsured }
        .formatAmount(Currency.getInstance("EUR"))

/** The fee of the first tier reaching beyond distance; with no distance, the lost-vehicle fee. */
fun VehicleType.getRelocationFeeFor(distance: Long?): String =
    (distance?.let { d -> relocationFees.firstOrNull { it.maxDistanceRaw > d }?.feeRaw } ?: lostVehicleFees.getValue(this).first)
        .formatAmount(Currency.getInstance("EUR"))

val VehicleType.icon: Int
    get() = R.drawable.ic_bike_outline

val VehicleType.riderImage: Int
    get() = R.drawable.bike_icn
